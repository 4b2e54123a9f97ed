package uk.co.peldaria.photo.camera.pics.testing;

import java.io.IOException;
import java.net.InetAddress;

import backend.PhotoPacks;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Serves the asset packs (backend.PhotoPacks) on 127.0.0.1:8089, the app's pack-server setting. */
public final class PackServer implements AutoCloseable {
    private final MockWebServer server = new MockWebServer();

    public PackServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    byte[] body = PhotoPacks.respond(request.getPath().substring(1), "http://127.0.0.1:8089/");
                    if (body == null) return new MockResponse().setResponseCode(404);
                    return new MockResponse().setBody(new Buffer().write(body));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
