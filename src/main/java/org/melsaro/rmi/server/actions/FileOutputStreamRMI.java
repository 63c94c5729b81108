/*
 * Writes one file for a remote client through a digest stream, so the MD5 covers exactly the bytes
 * written; close finishes the file, ends the export, then passes the hex sum to the callback.
 */
package org.melsaro.rmi.server.actions;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.UnicastRemoteObject;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.Consumer;

import org.melsaro.rmi.server.api.actions.IFileOutputStreamRMI;

/**
 * Writes a file for a client; closing hands on its MD5 sum.
 */
public class FileOutputStreamRMI implements IFileOutputStreamRMI {

    private final DigestOutputStream out;
    private final Consumer<String> closed;

    public FileOutputStreamRMI(Path file, Consumer<String> closed) throws IOException {
        try {
            this.out = new DigestOutputStream(Files.newOutputStream(file), MessageDigest.getInstance("MD5"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        this.closed = closed;
        UnicastRemoteObject.exportObject(this, 0);
    }

    public void write(int b) throws IOException {
        out.write(b);
    }

    public void write(byte[] b, int amountOfBytes, int bytesoffset) throws IOException {
        // Takes the length before the offset, the order RemoteOutputStream sends them, and hands
        // them on in OutputStream's order.
        out.write(b, bytesoffset, amountOfBytes);
    }

    public void close() throws IOException {
        out.close();
        UnicastRemoteObject.unexportObject(this, true);
        // Padding to 32 hex digits restores leading zero bytes that BigInteger drops; the callback
        // runs after close, so the file is complete when it runs.
        closed.accept(String.format("%032x", new BigInteger(1, out.getMessageDigest().digest())));
    }
}
