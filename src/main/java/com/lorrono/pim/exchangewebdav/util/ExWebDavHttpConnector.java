package com.lorrono.pim.exchangewebdav.util;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.NVPair;

import com.lorrono.pim.exchangewebdav.ExWebDavPimException;
import com.lorrono.pim.exchangewebdav.ExWebDavPimSession;
import com.lorrono.pim.exchangewebdav.ExWebDavPimUserInfo;

import java.io.IOException;
import java.net.URL;
import java.util.Base64;

/**
 * Sends the WebDAV requests of a session to its Exchange server, with the
 * user's Basic credentials on every request. Wherever a URI is given, a path
 * or an absolute URL will do. Responses are returned whatever their status.<BR>
 */
public class ExWebDavHttpConnector {

    private HTTPConnection m_oConnection;

    private String m_szServerUrl;

    private NVPair m_oAuthorization;

    /**
     * Connects to the host and port of EXCHANGE_WEBDAV_URL and checks the credentials:
     * a refused password is code 62, a server that cannot be reached 63.<BR>
     */
    public void logon(ExWebDavPimSession oPimSession) throws ExWebDavPimException {
        ExWebDavPimUserInfo oPimUserInfo = oPimSession.getUserInfo();
        try {
            URL oUrl = new URL(oPimUserInfo.getWebDavUrl());
            m_szServerUrl = oUrl.getProtocol() + "://" + oUrl.getAuthority();
            m_oConnection = new HTTPConnection(oUrl);
            m_oConnection.setAllowUserInteraction(false);
            // the credentials go on every request, and a refusal comes back as it is
            m_oConnection.removeModule(Class.forName("HTTPClient.AuthorizationModule"));
            m_oAuthorization = new NVPair("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                (oPimUserInfo.getUserName() + ":" + oPimUserInfo.getPassword()).getBytes("UTF-8")));
            // A PROPFIND on the user's mailbox checks the credentials. Only a 401 counts as a
            // refusal; every other status passes.
            if (sendRequest("PROPFIND", oPimSession.getRootFolderName() + "/" + oPimUserInfo.getMailbox(), "").getStatusCode() == 401) {
                throw new ExWebDavPimException(62L);
            }
        } catch (Exception e) {
            // Every failure leaves wrapped in a new ExWebDavPimException, the codes 62 and 63
            // included.
            throw new ExWebDavPimException(e);
        }
    }

    public HTTPResponse sendRequest(String szMethod, String szUri, String szXml) throws ExWebDavPimException {
        // Depth 0 keeps a PROPFIND to the resource itself and leaves out its children.
        return send(szMethod, szUri, szXml, new NVPair[] { m_oAuthorization, new NVPair("Content-Type", "text/xml"), new NVPair("Depth", "0") });
    }

    /**
     * GET.<BR>
     */
    public HTTPResponse sendRequest(String szUri) throws ExWebDavPimException {
        return send("GET", szUri, null, new NVPair[] { m_oAuthorization });
    }

    /**
     * Asks for the rows lower to upper of the answer only.<BR>
     */
    public HTTPResponse sendRequestWithRange(String szMethod, String szUri, String szXml, int iLower, int iUpper)
        throws ExWebDavPimException {
        // No Depth header is sent here. Lower 0 and upper 49 give "rows=0-49".
        return send(szMethod, szUri, szXml, new NVPair[] { m_oAuthorization, new NVPair("Content-Type", "text/xml"),
                                                          new NVPair("Range", "rows=" + iLower + "-" + iUpper) });
    }

    public HTTPResponse sendPropFind(String szUri, String szXml) throws ExWebDavPimException {
        return sendRequest("PROPFIND", szUri, szXml);
    }

    public HTTPResponse sendSearch(String szUri, String szXml) throws ExWebDavPimException {
        return sendRequest("SEARCH", szUri, szXml);
    }

    public HTTPResponse move(String szSourceUri, String szDestinationUri) throws ExWebDavPimException {
        // Destination must be an absolute URL, so a path and a full URL give the same header.
        return send("MOVE", szSourceUri, null, new NVPair[] { m_oAuthorization, new NVPair("Destination", m_szServerUrl + getPath(szDestinationUri)) });
    }

    public void delete(String szUri) throws ExWebDavPimException {
        // The status is not returned, so only a transport failure (code 63) reaches the caller.
        send("DELETE", szUri, null, new NVPair[] { m_oAuthorization });
    }

    /**
     * A URL in the folder, named from the subject, that is not taken yet.<BR>
     */
    public String getUniqueFileName(String szFolderName, String szSubject) throws ExWebDavPimException {
        String szName = StringUtility.replaceSpecialCharactersExceptNumbersAndSpace(
            StringUtility.isItValid(szSubject) ? szSubject : "Untitled", '_');
        String szFileName = szFolderName + "/" + szName + ".EML";
        try {
            // Any status under 300 means the name is taken. The names tried are Name.EML,
            // Name-2.EML, Name-3.EML and so on. A status of 300 or more, a refusal included,
            // counts as free.
            for (int i = 2; sendPropFind(szFileName, "").getStatusCode() < 300; i++) {
                szFileName = szFolderName + "/" + szName + "-" + i + ".EML";
            }
        } catch (Exception e) {
            throw new ExWebDavPimException(e);
        }
        return szFileName;
    }

    private HTTPResponse send(String szMethod, String szUri, String szXml, NVPair[] oHeaders) throws ExWebDavPimException {
        try {
            HTTPResponse oResponse = m_oConnection.ExtensionMethod(szMethod, getPath(szUri),
                (szXml == null) ? null : szXml.getBytes("UTF-8"), oHeaders);
            // wait for the answer, so that the request is done when this returns
            int iStatusCode = oResponse.getStatusCode();
            if (ExWebDavPimUserInfo.DEBUG) {
                System.out.println(szMethod + " " + szUri + " -> " + iStatusCode);
            }
            return oResponse;
        } catch (IOException e) {
            throw new ExWebDavPimException(63L);
        } catch (Exception e) {
            throw new ExWebDavPimException(e);
        }
    }

    /**
     * The path of a URI, spaces encoded; the rest (such as the ## of the mail
     * submission URI) is kept as it is.<BR>
     */
    private String getPath(String szUri) {
        String szPath = szUri.startsWith("http") ? szUri.substring(szUri.indexOf('/', szUri.indexOf("//") + 2)) : szUri;
        return StringUtility.replace(szPath, " ", "%20");
    }
}
