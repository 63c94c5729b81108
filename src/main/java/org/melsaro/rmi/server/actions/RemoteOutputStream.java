package org.melsaro.rmi.server.actions;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

import org.melsaro.rmi.server.api.actions.IFileOutputStreamRMI;

/**
 * The stream that a client receives: every call goes to the exported stream on the server.
 */
public class RemoteOutputStream extends OutputStream implements Serializable {

    private static final long serialVersionUID = 1L;

    private final IFileOutputStreamRMI target;

    public RemoteOutputStream(IFileOutputStreamRMI target) {
        this.target = target;
    }

    @Override
    public void write(int b) throws IOException {
        target.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        target.write(b, len, off);
    }

    @Override
    public void close() throws IOException {
        target.close();
    }
}
