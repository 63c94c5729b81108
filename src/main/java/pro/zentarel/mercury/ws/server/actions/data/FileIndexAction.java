/*
 * Keeps an index of files keyed by path in the store and appends a history entry each time a file
 * is recorded or deleted. record and delete pass a null context to the base insert, update and
 * remove. The web-facing methods filter the index table or read the history table. Deleting
 * removes the file on disk as well as its index entry.
 */
package pro.zentarel.mercury.ws.server.actions.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.dto.paging.PageTransportable;
import pro.zentarel.mercury.entities.data.FileIndex;
import pro.zentarel.mercury.entities.data.FileIndexHistoryStream;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.ws.server.actions.BaseAction;
import pro.zentarel.mercury.ws.server.actions.Store;
import pro.zentarel.mercury.ws.server.api.actions.data.IFileIndexAction;
import pro.zentarel.mercury.ws.server.api.returns.WsStatus;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithFileIndexDto;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithFileIndexDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithFileIndexHistoryStreamDtos;
import pro.zentarel.mercury.ws.server.api.returns.data.WsStatusWithFileIndexPagedResult;

/**
 * The index of the transferred files, keyed by path, with the history of each path.
 */
public class FileIndexAction extends BaseAction<FileIndex, String, WsStatusWithFileIndexDto, WsStatusWithFileIndexDtos, WsStatusWithFileIndexPagedResult>
        implements IFileIndexAction {

    private final Map<Long, FileIndexHistoryStream> history;
    /**
     * Ids start at 1 and come from this instance's counter, which increments atomically so
     * concurrent calls get distinct ids.
     */
    private final AtomicLong historyIds = new AtomicLong();

    public FileIndexAction(Store store) {
        super(store, FileIndex::getPath, null, null);
        this.history = store.table(FileIndexHistoryStream.class);
    }

    private void addHistory(String path, String description) {
        FileIndexHistoryStream entry = new FileIndexHistoryStream();
        entry.setId(historyIds.incrementAndGet());
        entry.setPath(path);
        entry.setDescription(description);
        entry.setDate(new Date());
        history.put(entry.getId(), entry);
    }

    /** Records a written file, in place of an earlier entry of its path. */
    public void record(FileIndex file) {
        // The path is the key, so an existing path is updated in place and a new one is inserted;
        // either way the history says written.
        if (table.containsKey(file.getPath())) {
            update(null, file);
        } else {
            insert(null, file);
        }
        addHistory(file.getPath(), "written");
    }

    /** Deletes the file and its entry; says whether there was either. */
    public boolean delete(String path) throws IOException {
        // The disk file goes first, so an IOException leaves the index entry in place;
        // deleteIfExists answers false when no file exists.
        boolean deleted = Files.deleteIfExists(Paths.get(path));
        // The |= keeps a true from the disk step, so the result is true if either the file or a
        // successfully removed entry existed, and only then is history added.
        deleted |= table.containsKey(path) && remove(null, table.get(path)).getCode() == WsStatus.OK;
        if (deleted) {
            addHistory(path, "deleted");
        }
        return deleted;
    }

    public WsStatus deleteFile(Context context, String id) throws MercuryException {
        // Only paths present in the index reach the disk, so this method never deletes a file that
        // the index does not list.
        if (id == null || !table.containsKey(id)) {
            throw new MercuryException("No file " + id + " in the index");
        }
        try {
            delete(id);
        } catch (IOException e) {
            // The IOException is rethrown as a MercuryException carrying its message.
            throw new MercuryException(e.getMessage());
        }
        return ok(WsStatus.class);
    }

    public WsStatusWithFileIndexDto findFileByFileName(Context context, String targetDir, String fileName) {
        List<FileIndex> found = where(f -> Objects.equals(targetDir, f.getTargetDir()) && Objects.equals(fileName, f.getFileName()));
        // Answers the first match in the base's result order, or null when there is none.
        return dto(WsStatusWithFileIndexDto.class, found.isEmpty() ? null : found.get(0));
    }

    public WsStatusWithFileIndexPagedResult findByNodeName(Context context, String nodeName, PageTransportable page) {
        return paged(WsStatusWithFileIndexPagedResult.class, where(f -> Objects.equals(nodeName, f.getNodeName())), page);
    }

    public WsStatusWithFileIndexDtos findFilesBySumControl(Context context, String controlMD5) {
        return findWhere(f -> Objects.equals(controlMD5, f.getControlMD5()));
    }

    /**
     * Scans every history entry; the order is whatever the history table yields.
     */
    public WsStatusWithFileIndexHistoryStreamDtos loadFileHistory(Context context, String id) {
        return dtos(WsStatusWithFileIndexHistoryStreamDtos.class,
                history.values().stream().filter(h -> Objects.equals(id, h.getPath())).collect(Collectors.toList()));
    }
}
