/*
 * Tests the signed call path end to end against the stub platform: results computed from the
 * signed request, a no-argument method sent as an envelope with null data, platform refusals
 * raised as ApiInvokeException, answers failing verification, and listeners seeing the raw
 * envelopes. Listener settings in ClientInitUtil are static, so @After undoes each test's changes.
 */
package cn.norvilix.fintech.cdcp.interf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.norvilix.fintech.cdcp.interf.basereq.Identity3Req;
import cn.norvilix.fintech.devcenter.openapi.client.ApiInvokeException;
import cn.norvilix.fintech.devcenter.openapi.client.ClientFactory;
import cn.norvilix.fintech.devcenter.openapi.client.DeveloperProperties;
import cn.norvilix.fintech.devcenter.openapi.client.util.ClientInitUtil;
import cn.norvilix.fintech.stubs.StubHttp;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import feign.codec.DecodeException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class SignedCallTest {

    private final ObjectMapper om = new ObjectMapper();

    /**
     * Builds an Identity3Req with a fixed name and mobile number; an empty idNo triggers the
     * platform's validation refusal.
     */
    private static Identity3Req person(String idNo) {
        Identity3Req req = new Identity3Req();
        req.setIdNo(idNo);
        req.setName("张三");
        req.setMobileNo("13800000000");
        return req;
    }

    private static ITongdunQueryController tongdun(DeveloperProperties developer) {
        return ClientFactory.getInstance(developer).getClient(ITongdunQueryController.class);
    }

    /**
     * Sets both listeners back to null and restores async delivery to true, so one test's
     * listeners never fire in another.
     */
    @After
    public void removeListeners() {
        ClientInitUtil.setOpenApiRequestListener(null);
        ClientInitUtil.setOpenApiResponseListener(null);
        ClientInitUtil.setAsyncListen(true);
    }

    @Test
    public void signedQueryReturnsTheResultComputedFromTheRequest() throws Exception {
        ClientFactory factory = ClientFactory.getInstance(StubPlatform.developer());
        ITongdunQueryController client = factory.getClient(ITongdunQueryController.class);
        // Asking for the same interface twice returns the same client instance.
        assertSame(client, factory.getClient(ITongdunQueryController.class));

        JsonNode result = om.readTree(client.preloanCheckQuery(person("110101199001011234")));

        // The stub echoes the service name and the decoded request, which shows the business
        // fields survived signing and encoding.
        assertEquals("preloanCheckQuery", result.get("service").asText());
        assertEquals("110101199001011234", result.get("request").get("idNo").asText());
        assertEquals("张三", result.get("request").get("name").asText());
    }

    @Test
    public void methodWithoutArgumentGoesOutAsSignedEnvelope() throws Exception {
        IShilianQueryController client = ClientFactory.getInstance(StubPlatform.developer())
                .getClient(IShilianQueryController.class);

        JsonNode result = om.readTree(client.login());

        assertEquals("login", result.get("service").asText());
        // The request field is JSON null because a method without arguments has a null body
        // encoded for it.
        assertTrue(result.get("request").isNull());
    }

    @Test
    public void refusalsReachTheCallerAsApiInvokeException() throws Exception {
        try {
            // An empty idNo makes the platform refuse with code 100001 and no business data.
            tongdun(StubPlatform.developer()).preloanCheckQuery(person(""));
            fail();
        } catch (ApiInvokeException e) {
            assertEquals("100001", e.getCode());
            assertEquals("idNo不能为空", e.getMsg());
            assertNull(e.getData());
        }
        // a request signed with the wrong key gets the unsigned 999999 answer
        DeveloperProperties wrongKey = StubPlatform.developer();
        // Signing with the platform's private key instead of the developer's key makes the
        // platform's signature check fail.
        wrongKey.setPrivateKey(StubHttp.settings("stubs.properties").getProperty("platform.privateKey"));
        try {
            tongdun(wrongKey).preloanCheckQuery(person("110101199001011234"));
            fail();
        } catch (ApiInvokeException e) {
            assertEquals("999999", e.getCode());
            assertEquals("签名验证失败", e.getMsg());
        }
    }

    @Test
    public void answerWhoseSignatureDoesNotVerifyFails() throws Exception {
        DeveloperProperties wrongPlatformKey = StubPlatform.developer();
        // Using the developer's public key as the platform key makes the client's check of the
        // answer fail. This surfaces as a DecodeException, not an ApiInvokeException.
        wrongPlatformKey.setPlatformPublicKey(StubHttp.settings("stubs.properties").getProperty("platform.developerPublicKey"));
        try {
            tongdun(wrongPlatformKey).preloanCheckQuery(person("110101199001011234"));
            fail();
        } catch (DecodeException e) {
            assertEquals("验签失败", e.getMessage());
        }
    }

    @Test
    public void listenersGetTheEnvelopeAndTheResponseSyncAndAsync() throws Exception {
        ITongdunQueryController client = tongdun(StubPlatform.developer());
        // Runs the same checks once with synchronous and once with asynchronous listener delivery.
        for (boolean async : new boolean[]{false, true}) {
            List<String> requests = new CopyOnWriteArrayList<>();
            List<String> responses = new CopyOnWriteArrayList<>();
            // Counts one event per listener, so the await also covers asynchronous callbacks that
            // arrive after the call has returned.
            CountDownLatch heard = new CountDownLatch(2);
            ClientInitUtil.setAsyncListen(async);
            ClientInitUtil.setOpenApiRequestListener(content -> {
                requests.add(content);
                heard.countDown();
            });
            ClientInitUtil.setOpenApiResponseListener(content -> {
                responses.add(content);
                heard.countDown();
            });

            String answer = client.fanqzfCheckQuery(person("110101199001011234"));

            assertTrue(heard.await(5, TimeUnit.SECONDS));
            // The request listener receives the serialized envelope; its data field is itself JSON
            // text, which is why it is parsed a second time.
            JsonNode envelope = om.readTree(requests.get(0));
            assertEquals(StubPlatform.developer().getAppId(), envelope.get("appId").asText());
            assertEquals("110101199001011234", om.readTree(envelope.get("data").asText()).get("idNo").asText());
            assertTrue(envelope.get("sign").asText().length() > 0);
            // The response content is a JSON string whose value is the envelope, so it is parsed
            // twice. The envelope's data, parsed once more, is a JSON string equal to the returned
            // answer.
            JsonNode response = om.readTree(om.readTree(responses.get(0)).asText());
            assertEquals(answer, om.readTree(response.get("data").asText()).asText());
        }
    }
}
