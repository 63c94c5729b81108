/*
 * Another NameValuePair list with a status, which registers NameValuePair with JAXB through
 * @XmlSeeAlso.
 */
package pro.zentarel.mercury.ws.server.api.returns;

import javax.xml.bind.annotation.XmlSeeAlso;

import pro.zentarel.mercury.dto.NameValuePair;

@XmlSeeAlso(NameValuePair.class)
public class WsStatusWithNameValuePairWSCDtos extends WsStatusWithDtos<NameValuePair> {
}
