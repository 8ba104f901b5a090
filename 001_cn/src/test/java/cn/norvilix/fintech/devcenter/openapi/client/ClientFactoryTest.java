/*
 * Tests for ClientFactory: building it from a properties file on the classpath or on disk, the
 * failures for a blank path, a missing file or a missing key, the refusal of timeouts below 1 ms,
 * and retry count and read timeout taking effect on a client built after they are set.
 */
package cn.norvilix.fintech.devcenter.openapi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import feign.RequestLine;
import feign.RetryableException;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;

public class ClientFactoryTest {

    /**
     * Minimal Feign interface that gives the factory something to build; POST /echo is only ever
     * sent in the timeout test.
     */
    interface Echo {
        @RequestLine("POST /echo")
        String echo(String text);
    }

    /**
     * Returns the message of the RuntimeException thrown by getInstance for this path, and fails
     * the test if nothing is thrown.
     */
    private static String failure(String configFilePath) {
        try {
            ClientFactory.getInstance(configFilePath);
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        throw new AssertionError("no failure for " + configFilePath);
    }

    @Test
    public void factoryFromPropertiesFileByClasspathAndByPath() {
        // The classpath: prefix reads from the test classpath, while the absolute path is read
        // from the file system.
        assertNotNull(ClientFactory.getInstance("classpath:developer.properties").getClient(Echo.class));
        String path = new File("src/test/resources/developer.properties").getAbsolutePath();
        assertNotNull(ClientFactory.getInstance(path).getClient(Echo.class));
    }

    @Test
    public void blankPathMissingFileOrMissingKeyFailWithTheirMessages() {
        assertEquals("配置文件路径不能为空", failure(""));
        assertEquals("文件classpath:absent.properties不存在", failure("classpath:absent.properties"));
        // Without the classpath: prefix the file is looked up on disk, so the thrown exception's
        // cause is a FileNotFoundException.
        try {
            ClientFactory.getInstance("absent.properties");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof FileNotFoundException);
        }
        assertEquals("privateKey不能为空", failure("classpath:developer-without-key.properties"));
    }

    @Test
    public void timeoutsUnderOneMillisecondAreRefused() {
        ClientFactory factory = ClientFactory.getInstance("classpath:developer.properties");
        try {
            // Zero is the first value below the 1 ms floor, so both timeout setters must refuse
            // it.
            factory.setConnectTimeoutMillis(0);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("连接超时时间不能小于1毫秒", e.getMessage());
        }
        try {
            factory.setReadTimeoutMillis(0);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("读超时时间不能小于1毫秒", e.getMessage());
        }
    }

    @Test
    public void attemptsAndReadTimeoutSetUpTheClientsBuiltAfterThem() throws Exception {
        List<Socket> accepted = new ArrayList<>();
        // Port 0 picks a free port. This server accepts connections but never writes a reply, so
        // every attempt ends in a read timeout.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            Thread acceptor = new Thread(() -> {
                try {
                    // Accepts until try-with-resources closes the server socket, recording each
                    // connection so the test can count attempts.
                    while (true) {
                        Socket socket = silent.accept();
                        synchronized (accepted) {
                            accepted.add(socket);
                        }
                    }
                } catch (Exception closed) {
                    // the server socket was closed
                }
            });
            acceptor.start();
            DeveloperProperties developer = new DeveloperProperties();
            developer.setAppId("test-app");
            developer.setPlatformHost("http://127.0.0.1:" + silent.getLocalPort());
            developer.setPlatformPublicKey("unused");
            developer.setPrivateKey(Base64.getEncoder().encodeToString(
                    KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate().getEncoded()));
            ClientFactory factory = ClientFactory.getInstance(developer);
            // Three attempts with 100 ms read timeouts should fail well inside the 5 s bound
            // checked below.
            factory.setMaxAttempts(3).setConnectTimeoutMillis(1000).setReadTimeoutMillis(100);
            long start = System.currentTimeMillis();
            try {
                factory.getClient(Echo.class).echo("hello");
                fail();
            } catch (RetryableException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("timed out"));
            }
            assertTrue(System.currentTimeMillis() - start < 5000);
            synchronized (accepted) {
                // Three accepted sockets show that all 3 attempts reached the server, meaning the
                // client retried twice after the first timeout.
                assertEquals(3, accepted.size());
            }
        }
    }
}
