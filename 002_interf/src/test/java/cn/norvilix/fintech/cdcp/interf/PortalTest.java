/*
 * Tests ICdcpPortalController through a client built against the stub platform. A product is
 * added, found by a name fragment with paging, fetched by id and deleted; a deleted channel stays
 * readable with status false; and seeded record details come back paged.
 */
package cn.norvilix.fintech.cdcp.interf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import cn.norvilix.fintech.cdcp.interf.dto.ZxChannelDto;
import cn.norvilix.fintech.cdcp.interf.dto.ZxProductDto;
import cn.norvilix.fintech.cdcp.interf.dto.ZxRecordDetailDto;
import cn.norvilix.fintech.devcenter.openapi.client.ClientFactory;
import cn.norvilix.fintech.framework.PageDto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PortalTest {

    /**
     * Builds a fresh DeveloperProperties on each call, pointed at the one stub server StubPlatform
     * keeps.
     */
    private static ICdcpPortalController portal() throws Exception {
        return ClientFactory.getInstance(StubPlatform.developer()).getClient(ICdcpPortalController.class);
    }

    @Test
    public void productGoesThroughAddGetListAndDelete() throws Exception {
        ICdcpPortalController portal = portal();
        ZxProductDto product = new ZxProductDto();
        product.setProductCode("P-LOAN-01");
        product.setProductName("消费贷产品");
        assertEquals(1, portal.addZxProduct(product));

        // The paging keys go in the same map as the filter; page 1 of size 10 is enough to hold
        // the single match for the fragment 消费贷.
        Map<String, Object> like = new HashMap<>();
        like.put("productName", "消费贷");
        like.put("pageNum", 1);
        like.put("pageSize", 10);
        PageDto<ZxProductDto> page = portal.findListByLike(like);
        assertEquals(Long.valueOf(1), page.getTotal());
        ZxProductDto listed = page.getList().get(0);
        assertEquals("P-LOAN-01", listed.getProductCode());

        // Only the id is set, because both the lookup and the delete key on it.
        ZxProductDto byId = new ZxProductDto();
        byId.setId(listed.getId());
        assertEquals("消费贷产品", portal.getZxProductById(byId).getProductName());
        assertEquals(1, portal.delZxProduct(byId));
        // After deletion the product is gone entirely, unlike the channel in the next test.
        assertNull(portal.getZxProductById(byId));
    }

    @Test
    public void delChannelLeavesTheChannelWithStatusFalse() throws Exception {
        ICdcpPortalController portal = portal();
        ZxChannelDto channel = new ZxChannelDto();
        // A fixed id and code let the later lookup by channelCode find this same channel.
        channel.setId(77L);
        channel.setChannelCode("C-77");
        channel.setStatus(true);
        portal.addChannel(channel);

        assertEquals(1, portal.delChannel(channel));

        // The channel is still returned after deletion; only its status has changed from true to
        // false.
        ZxChannelDto kept = portal.getChannelByParam(Collections.singletonMap("channelCode", "C-77"));
        assertFalse(kept.getStatus());
    }

    @Test
    public void seededRecordDetailsArePaged() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "张三");
        // Page 2 of size 1 holds the second of the two seeded records for 张三, whose order number
        // is checked below.
        params.put("pageNum", 2);
        params.put("pageSize", 1);
        PageDto<ZxRecordDetailDto> page = portal().getRecordDetailList(params);
        assertEquals(Long.valueOf(2), page.getTotal());
        assertEquals("ZX20260801003", page.getList().get(0).getOrderNo());
    }
}
