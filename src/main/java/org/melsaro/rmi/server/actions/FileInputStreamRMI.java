/*
 * Serves one open file to a remote reader: the stream opens on construction, calls read it in
 * order, and close ends both the file and the export.
 */
package org.melsaro.rmi.server.actions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.UnicastRemoteObject;

import org.melsaro.rmi.server.api.actions.IFileInputStreamRMI;

/**
 * Reads a file for a client; a block read answers an empty block at the end.
 */
public class FileInputStreamRMI implements IFileInputStreamRMI {

    private final InputStream in;

    public FileInputStreamRMI(Path file) throws IOException {
        this.in = Files.newInputStream(file);
        UnicastRemoteObject.exportObject(this, 0);
    }

    public byte[] readBytes(int bytes) throws IOException {
        // readNBytes blocks until the count or the end, so a short block means the end was reached
        // and later calls answer empty.
        return in.readNBytes(bytes);
    }

    public int read() throws IOException {
        return in.read();
    }

    public void close() throws IOException {
        in.close();
        UnicastRemoteObject.unexportObject(this, true);
    }
}
