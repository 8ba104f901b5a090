/*
 * Records live in one in-memory map that is reset to portal-seed.json at each start, and new ids
 * count up from 1001. Lookups and lists compare every non-null request field by String.valueOf
 * equality, and only findListByLike matches by substring, so any extra field the request sends
 * narrows the result. An operation name not in the switch throws instead of answering.
 */
package cn.norvilix.fintech.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the platform portal's records behind ICdcpPortalController
 * (/cdcp/openapi/cdcpPortalQuery/*), kept in memory. Products, channels and product types are
 * added by the calls; record and order details come from portal-seed.json.
 */
class PortalStub {

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    PortalStub() {
        try (InputStream in = PortalStub.class.getClassLoader().getResourceAsStream("portal-seed.json")) {
            tables.putAll(StubHttp.JSON.readValue(in, new TypeReference<Map<String, List<Map<String, Object>>>>() {
            }));
        } catch (IOException e) {
            throw new IllegalStateException("portal-seed.json", e);
        }
    }

    /** Runs one portal operation (the path's last segment) and gives the value it answers. */
    synchronized Object call(String operation, JsonNode body) {
        Map<String, Object> request = StubHttp.JSON.convertValue(body, new TypeReference<Map<String, Object>>() {
        });
        request.values().removeIf(Objects::isNull);
        switch (operation) {
            case "addZxProduct": return add("product", request);
            case "addChannel": return add("channel", request);
            case "addProductType": return add("productType", request);
            case "uptZxProduct": return update("product", request);
            case "updateChannel": return update("channel", request);
            case "updateProductType": return update("productType", request);
            case "delZxProduct": return table("product").removeIf(r -> sameId(r, request)) ? 1 : 0;
            case "delChannel": return disable("channel", request);
            case "delProductType": return disable("productType", request);
            case "getZxProductById": return first("product", request);
            case "getChannel":
            case "getChannelByParam": return first("channel", request);
            case "getProductTypeByParam": return first("productType", request);
            case "getRecordDetailByParam": return first("recordDetail", request);
            case "getOrderDetailByParam": return first("orderDetail", request);
            case "findListByLike": return page("product", request, true);
            case "getChannelList": return page("channel", request, false);
            case "getProductTypeList": return page("productType", request, false);
            case "getRecordDetailList": return page("recordDetail", request, false);
            case "getOrderDetailList": return page("orderDetail", request, false);
            default: throw new IllegalArgumentException("未知的门户操作: " + operation);
        }
    }

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static boolean sameId(Map<String, Object> record, Map<String, Object> request) {
        return String.valueOf(record.get("id")).equals(String.valueOf(request.get("id")));
    }

    private int add(String table, Map<String, Object> record) {
        record.putIfAbsent("id", ids.incrementAndGet());
        table(table).add(record);
        return 1;
    }

    /** Changes the given fields of the record with the request's id; answers the rows changed. */
    private int update(String table, Map<String, Object> request) {
        int rows = 0;
        for (Map<String, Object> record : table(table)) {
            if (sameId(record, request)) {
                record.putAll(request);
                rows++;
            }
        }
        return rows;
    }

    private int disable(String table, Map<String, Object> request) {
        Map<String, Object> change = new HashMap<>();
        change.put("id", request.get("id"));
        change.put("status", false);
        return update(table, change);
    }

    private static boolean matches(Map<String, Object> record, Map<String, Object> criteria, boolean like) {
        for (Map.Entry<String, Object> c : criteria.entrySet()) {
            Object value = record.get(c.getKey());
            boolean match = like && c.getValue() instanceof String && value instanceof String
                    ? ((String) value).contains((String) c.getValue())
                    : String.valueOf(value).equals(String.valueOf(c.getValue()));
            if (!match) {
                return false;
            }
        }
        return true;
    }

    private Map<String, Object> first(String table, Map<String, Object> criteria) {
        for (Map<String, Object> record : table(table)) {
            if (matches(record, criteria, false)) {
                return record;
            }
        }
        return null;
    }

    private Map<String, Object> page(String table, Map<String, Object> request, boolean like) {
        int pageNum = Integer.parseInt(String.valueOf(request.getOrDefault("pageNum", 1)));
        int pageSize = Integer.parseInt(String.valueOf(request.getOrDefault("pageSize", 10)));
        request.remove("pageNum");
        request.remove("pageSize");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : table(table)) {
            if (matches(record, request, like)) {
                found.add(record);
            }
        }
        int from = Math.min(found.size(), Math.max(0, (pageNum - 1) * pageSize));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("total", found.size());
        page.put("list", found.subList(from, Math.min(found.size(), from + pageSize)));
        return page;
    }
}
