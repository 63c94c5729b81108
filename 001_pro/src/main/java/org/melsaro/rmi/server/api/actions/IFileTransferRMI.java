package org.melsaro.rmi.server.api.actions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface IFileTransferRMI {

    /**
     * Callers receive streams keyed only by fileName and must handle IOException when opening
     * them.
     */
    String echo(String data);

    OutputStream getOutputStream(String fileName) throws IOException;

    InputStream getInputStream(String fileName) throws IOException;

}
