package uk.co.peldaria.photo.camera.pics.testing;

import java.io.IOException;
import java.net.InetAddress;

import backend.PhotoPacks;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The replacement server's pack routes (backend.PhotoPacks) on a free port of 127.0.0.1, with the
 * app's pack-server setting pointed at it for the test (the shared server's port may be in use).
 */
public final class PackServer implements AutoCloseable {
    private final MockWebServer server = new MockWebServer();
    private final String previous = System.getProperty("photo_packs_base_url");

    public PackServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    String base = server.url("/").toString();
                    byte[] body = PhotoPacks.respond(request.getPath().substring(1), base);
                    if (body == null) return new MockResponse().setResponseCode(404);
                    return new MockResponse().setBody(new Buffer().write(body));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("photo_packs_base_url", server.url("/").toString());
    }

    @Override
    public void close() throws IOException {
        if (previous == null) {
            System.clearProperty("photo_packs_base_url");
        } else {
            System.setProperty("photo_packs_base_url", previous);
        }
        server.shutdown();
    }
}
