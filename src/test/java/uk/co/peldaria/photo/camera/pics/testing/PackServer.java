/*
 * Constructing it calls LocalBackend.start; close is empty, so ending a try-with-resources block
 * leaves the back-end serving.
 */
package uk.co.peldaria.photo.camera.pics.testing;

import java.io.IOException;

import backend.LocalBackend;

/**
 * The asset packs (backend.PhotoPacks) on 127.0.0.1:8089, the app's pack-server setting: served by
 * the one replacement back-end (its zips/ route), which stays up for the other tests.
 */
public final class PackServer implements AutoCloseable {
    public PackServer() throws IOException {
        LocalBackend.start();
    }

    @Override
    public void close() throws IOException {
    }
}
