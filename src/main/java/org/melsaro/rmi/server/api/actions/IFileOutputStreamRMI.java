/*
 * Remote write side of a file stream; IOException here also covers RemoteException, which extends
 * it.
 */
package org.melsaro.rmi.server.api.actions;

import java.io.IOException;
import java.rmi.Remote;

public interface IFileOutputStreamRMI extends Remote {

    void write(int b) throws IOException;

    void write(byte[] b, int amountOfBytes, int bytesoffset) throws IOException;

    void close() throws IOException;
}
