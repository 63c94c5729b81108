/*
 * Returns a list of FileIndexHistoryStream records with a status, and @XmlSeeAlso makes JAXB bind
 * the element class that the generic list type would hide.
 */
package pro.zentarel.mercury.ws.server.api.returns.data;

import javax.xml.bind.annotation.XmlSeeAlso;

import pro.zentarel.mercury.entities.data.FileIndexHistoryStream;
import pro.zentarel.mercury.ws.server.api.returns.WsStatusWithDtos;

@XmlSeeAlso(FileIndexHistoryStream.class)
public class WsStatusWithFileIndexHistoryStreamDtos extends WsStatusWithDtos<FileIndexHistoryStream> {
}
