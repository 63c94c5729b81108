/*
 * Hands out remote streams for files under one base directory and records each finished upload in
 * the file index. Every client path passes through resolve, so reads, writes and deletes stay
 * inside the directory. An upload's index entry is built in the close callback of its output
 * stream, once its size and MD5 are known.
 */
package org.melsaro.rmi.server.actions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.melsaro.rmi.server.api.actions.IFileTransferRMI;

import pro.zentarel.mercury.config.MercuryConfig;
import pro.zentarel.mercury.entities.data.FileIndex;
import pro.zentarel.mercury.ws.server.actions.data.FileIndexAction;

/**
 * Files under the directory mercury.files.dir; each written file is recorded in the file index.
 */
public class FileTransferRMI implements IFileTransferRMI {

    public static final String FILES_DIR = "mercury.files.dir";

    public static final String NODE_NAME = "mercury.node.name";

    private final Path dir;
    private final FileIndexAction fileIndex;

    public FileTransferRMI(FileIndexAction fileIndex) throws IOException {
        String configured = MercuryConfig.getInstance().get(FILES_DIR);
        // Without the setting, a mercury-files folder in the temp directory is used; the absolute,
        // normalized form makes the containment check compare like with like.
        this.dir = (configured == null ? Paths.get(System.getProperty("java.io.tmpdir"), "mercury-files") : Paths.get(configured)).toAbsolutePath().normalize();
        this.fileIndex = fileIndex;
        Files.createDirectories(dir);
    }

    private Path resolve(String filePath) throws IOException {
        // Normalizing collapses ".." segments, so "../x" lands beside the directory and is
        // refused; an absolute filePath replaces the base and is refused unless it lies under it.
        Path file = dir.resolve(filePath).normalize();
        if (!file.startsWith(dir)) {
            throw new IOException(filePath + " is outside " + dir);
        }
        return file;
    }

    public String echo(String string) {
        return string;
    }

    public OutputStream getOutputStream(String filePath) throws IOException {
        Path file = resolve(filePath);
        // Subfolders named in filePath are created as needed.
        Files.createDirectories(file.getParent());
        return new RemoteOutputStream(new FileOutputStreamRMI(file, md5 -> {
            try {
                FileIndex entry = new FileIndex();
                entry.setPath(file.toString());
                entry.setFileName(file.getFileName().toString());
                entry.setTargetDir(file.getParent().toString());
                String node = MercuryConfig.getInstance().get(NODE_NAME);
                // Without a configured node name, the local host name is recorded.
                entry.setNodeName(node == null ? InetAddress.getLocalHost().getHostName() : node);
                entry.setControlMD5(md5);
                entry.setSize(Files.size(file));
                fileIndex.record(entry);
            } catch (IOException e) {
                // The callback cannot throw checked exceptions, so index failures surface from
                // close as IllegalStateException.
                throw new IllegalStateException(e);
            }
        }));
    }

    public InputStream getInputStream(String filePath) throws IOException {
        return new RemoteInputStream(new FileInputStreamRMI(resolve(filePath)));
    }

    public boolean deleteFile(String s) throws IOException {
        return fileIndex.delete(resolve(s).toString());
    }
}
