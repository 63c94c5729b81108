/*
 * Remote read side of a file stream: callers pull bytes in chunks or one at a time, then close.
 */
package org.melsaro.rmi.server.api.actions;

import java.io.IOException;
import java.rmi.Remote;

public interface IFileInputStreamRMI extends Remote {

    byte[] readBytes(int bytes) throws IOException;

    int read() throws IOException;

    void close() throws IOException;
}
