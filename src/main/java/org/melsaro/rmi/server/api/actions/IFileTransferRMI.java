/*
 * File-transfer contract that hands out plain java.io streams by path; unlike the two stream
 * interfaces it does not extend Remote, so it is not an RMI remote interface.
 */
package org.melsaro.rmi.server.api.actions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface IFileTransferRMI {

    String echo(String string);

    OutputStream getOutputStream(String filePath) throws IOException;

    InputStream getInputStream(String filePath) throws IOException;

    boolean deleteFile(String s) throws IOException;
}
