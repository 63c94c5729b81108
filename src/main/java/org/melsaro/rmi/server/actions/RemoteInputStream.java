/*
 * Lets a client read a server file as an ordinary InputStream, each call forwarding to the
 * exported reader that holds the open file.
 */
package org.melsaro.rmi.server.actions;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import org.melsaro.rmi.server.api.actions.IFileInputStreamRMI;

/**
 * The stream that a client receives: reads come in blocks from the exported stream on the server.
 */
public class RemoteInputStream extends InputStream implements Serializable {

    private static final long serialVersionUID = 1L;

    private final IFileInputStreamRMI source;

    public RemoteInputStream(IFileInputStreamRMI source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A zero-length read answers 0 without a remote call, as the InputStream contract
        // requires.
        if (len == 0) {
            return 0;
        }
        byte[] block = source.readBytes(len);
        // The server answers an empty block only after the end, which maps to the -1 end marker.
        if (block.length == 0) {
            return -1;
        }
        System.arraycopy(block, 0, b, off, block.length);
        return block.length;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
