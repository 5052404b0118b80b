/*
 * Stand-in for the WebDAV interface of Microsoft Exchange 2003, written for this
 * project from what the library sends and reads. It is no Exchange server: it
 * keeps mailboxes in memory, loaded from a seed file, and answers PROPFIND,
 * SEARCH (Exchange's SQL), PROPPATCH, MOVE (mail is sent by a move to the mail
 * submission URI), DELETE, X-MS-ENUMATTS and GET, every answer computed from
 * the items it holds. It serves 127.0.0.1 only.
 *
 *   java -cp target/test-classes exchange.ExchangeServer [port] [seed file]
 */
package exchange;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ExchangeServer {

    static final String DAV = "DAV:", MAIL = "urn:schemas:httpmail:", HEADER = "urn:schemas:mailheader:",
        CALENDAR = "urn:schemas:calendar:", EXCHANGE = "http://schemas.microsoft.com/exchange/",
        PROPTAG = "http://schemas.microsoft.com/mapi/proptag/", SUBMISSION = "##DavMailSubmissionURI##";
    static final String[] FOLDERS = { "Inbox", "Outbox", "Sent Items", "Deleted Items", "Drafts", "Calendar", "Contacts", "Tasks", "Journal", "Notes" };
    static final String[] SPECIAL = { "inbox", "outbox", "sentitems", "deleteditems", "drafts", "calendar", "contacts", "tasks", "journal", "notes" };
    static final String[] CLASSES = { "IPF.Note", "IPF.Note", "IPF.Note", "IPF.Note", "IPF.Note", "IPF.Appointment", "IPF.Contact", "IPF.Task", "IPF.Journal", "IPF.StickyNote" };

    static class Account { String user, password, mailbox, email, name; }

    static class Attachment { String name, type; byte[] data; }

    public static class Item {
        boolean folder;
        public Map<String, Object> props = new LinkedHashMap<>();
        List<Attachment> attachments = new ArrayList<>();
    }

    final List<Account> accounts = new ArrayList<>();
    /** Every folder and item by its path, without a trailing slash. */
    public final TreeMap<String, Item> items = new TreeMap<>();
    HttpServer server;

    public static void main(String[] args) throws Exception {
        ExchangeServer server = new ExchangeServer(new File(args.length > 1 ? args[1] : "stubs/exchange/seed.xml"));
        System.out.println("Exchange stand-in on http://127.0.0.1:" + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    public ExchangeServer(File seed) throws Exception {
        folder("/exchange", "exchange", null);
        folder("/public", "public", null);
        Element root = parse(new String(java.nio.file.Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getDocumentElement();
        for (Element e : children(root)) {
            String box = "/exchange/" + e.getAttribute("mailbox");
            if (e.getTagName().equals("account")) {
                Account a = new Account();
                a.user = e.getAttribute("user"); a.password = e.getAttribute("password"); a.mailbox = e.getAttribute("mailbox");
                a.email = e.getAttribute("email"); a.name = e.getAttribute("name");
                accounts.add(a);
                folder(box, a.mailbox, null);
                for (int i = 0; i < FOLDERS.length; i++) {
                    folder(box + "/" + FOLDERS[i], FOLDERS[i], CLASSES[i]);
                }
            } else if (e.getTagName().equals("folder")) {
                folder(box + "/" + e.getAttribute("path"), name(e.getAttribute("path")), e.getAttribute("class"));
            } else {
                Item item = create(box + "/" + e.getAttribute("folder") + "/" + e.getAttribute("file"));
                for (Element p : children(e)) {
                    if (p.getNamespaceURI() != null) {
                        item.props.put(p.getNamespaceURI() + decode(p.getLocalName()), value(p));
                    } else {
                        Attachment at = new Attachment();
                        at.name = p.getAttribute("name"); at.type = p.getAttribute("type");
                        at.data = p.getTextContent().getBytes(StandardCharsets.UTF_8);
                        item.attachments.add(at);
                    }
                }
                appointmentUid(item);
            }
        }
    }

    /** Starts serving 127.0.0.1 on the port (0: a free one) and returns the port. */
    public int start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange x) {
        try {
            Account account = authenticate(x.getRequestHeaders().getFirst("Authorization"));
            if (account == null) {
                x.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Exchange\"");
                send(x, 401, "text/plain", "Unauthorized".getBytes());
                return;
            }
            String path = strip(x.getRequestURI().getPath());
            String base = "http://" + x.getRequestHeaders().getFirst("Host");
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                Item item = items.get(path);
                switch (x.getRequestMethod()) {
                    case "PROPFIND": propfind(x, base, path, item, body); break;
                    case "SEARCH": search(x, base, body); break;
                    case "PROPPATCH": proppatch(x, base, path, item, body); break;
                    case "MOVE": move(x, account, path, item); break;
                    case "DELETE": status(x, remove(path) ? 204 : 404); break;
                    case "X-MS-ENUMATTS": enumatts(x, base, path, item); break;
                    case "GET": get(x, account, path, item); break;
                    default: status(x, 405);
                }
            }
        } catch (Exception e) {
            try {
                send(x, 500, "text/plain", e.toString().getBytes());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Only HTTP Basic credentials are accepted, matched against the seed accounts; Exchange can
     * also use integrated Windows authentication, which this stub answers with 401.
     */
    Account authenticate(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        for (Account a : accounts) {
            if (a.user.equalsIgnoreCase(credentials[0].replace('\\', '/')) && credentials.length == 2 && a.password.equals(credentials[1])) {
                return a;
            }
        }
        return null;
    }

    void propfind(HttpExchange x, String base, String path, Item item, String body) throws Exception {
        if (item == null) {
            status(x, 404);
            return;
        }
        List<String> names = null;
        if (body.trim().length() > 0) {
            names = new ArrayList<>();
            for (Element prop : elements(parse(body), DAV, "prop")) {
                for (Element p : children(prop)) {
                    names.add(p.getNamespaceURI() + p.getLocalName());
                }
            }
        }
        multistatus(x, 207, response(props(base, path, item), names));
    }

    void search(HttpExchange x, String base, String body) throws Exception {
        String sql = elements(parse(body), DAV, "sql").get(0).getTextContent();
        Query query = new Query(sql);
        // Only one quoted URL is read after FROM, and only its direct children are searched;
        // Exchange's SQL also accepts FROM SCOPE('deep traversal of "…"'), which this stub does
        // not parse.
        String scope = strip(new URI(query.from.replace(" ", "%20")).getPath());
        List<Map<String, Object>> hits = new ArrayList<>();
        for (String path : children(scope)) {
            Item item = items.get(path);
            Map<String, Object> props = props(base, path, item);
            if ((!item.folder || sql.contains("\"DAV:isfolder\"")) && query.where.test(props)) {
                hits.add(props);
            }
        }
        hits.sort(query.order);
        int status = 207, total = hits.size();
        String range = x.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("rows=")) {
            String[] rows = range.substring(5).split("-");
            int low = Math.min(Integer.parseInt(rows[0]), total), high = Math.min(Integer.parseInt(rows[1]) + 1, total);
            hits = hits.subList(low, Math.max(low, high));
            x.getResponseHeaders().set("Content-Range", "rows " + rows[0] + "-" + rows[1] + "/" + total);
            status = 206;
        }
        StringBuilder responses = new StringBuilder();
        for (Map<String, Object> props : hits) {
            responses.append(response(props, query.select));
        }
        multistatus(x, status, responses.toString());
    }

    void proppatch(HttpExchange x, String base, String path, Item item, String body) throws Exception {
        if (item == null) {
            Item parent = items.get(parent(path));
            if (parent == null || !parent.folder) {
                status(x, 409);
                return;
            }
            item = create(path);
        }
        Document request = parse(body);
        for (Element prop : elements(request, DAV, "prop")) {
            boolean set = prop.getParentNode().getLocalName().equals("set");
            for (Element p : children(prop)) {
                if (set) {
                    item.props.put(p.getNamespaceURI() + p.getLocalName(), value(p));
                } else {
                    item.props.remove(p.getNamespaceURI() + p.getLocalName());
                }
            }
        }
        appointmentUid(item);
        multistatus(x, 207, response(props(base, path, item), List.of()));
    }

    void move(HttpExchange x, Account account, String path, Item item) throws Exception {
        String destination = x.getRequestHeaders().getFirst("Destination");
        if (item == null) {
            status(x, 404);
            return;
        }
        if (destination.endsWith("/" + SUBMISSION)) {
            submit(account, path, item);
            remove(path);
        } else {
            destination = strip(new URI(destination.replace(" ", "%20")).getPath());
            for (String p : new ArrayList<>(items.subMap(path, true, path + "/\uffff", true).keySet())) {
                if (p.equals(path) || p.startsWith(path + "/")) {
                    items.put(destination + p.substring(path.length()), items.remove(p));
                }
            }
        }
        status(x, 201);
    }

    /** Sends a message as the account: a copy into its Sent Items and into the Inbox of each recipient. */
    void submit(Account sender, String path, Item item) {
        Map<String, Object> p = item.props;
        p.put(MAIL + "from", "\"" + sender.name + "\" <" + sender.email + ">");
        p.put(MAIL + "fromemail", sender.email);
        p.put(MAIL + "fromname", sender.name);
        p.put(MAIL + "datereceived", now());
        for (String field : new String[] { "to", "cc" }) {
            if (!p.containsKey(MAIL + field) && p.containsKey(HEADER + field)) {
                p.put(MAIL + field, p.get(HEADER + field));
            }
        }
        String name = name(path);
        copy(item, "/exchange/" + sender.mailbox + "/Sent Items/" + name, "1");
        List<String> recipients = new ArrayList<>();
        for (String field : new String[] { MAIL + "to", MAIL + "cc", HEADER + "to", HEADER + "cc", HEADER + "bcc" }) {
            Matcher m = Pattern.compile("([^,;<]*<([^>]*)>|[^,;]+)").matcher(String.valueOf(p.getOrDefault(field, "")));
            while (m.find()) {
                recipients.add((m.group(2) != null ? m.group(2) : m.group(1)).trim().toLowerCase());
            }
        }
        // Delivery reaches only accounts from the seed file, and any other recipient is dropped,
        // whereas Exchange would route the message on.
        for (Account a : accounts) {
            if (recipients.contains(a.email.toLowerCase())) {
                copy(item, "/exchange/" + a.mailbox + "/Inbox/" + name, "0");
            }
        }
    }

    void enumatts(HttpExchange x, String base, String path, Item item) throws Exception {
        if (item == null) {
            status(x, 404);
            return;
        }
        StringBuilder responses = new StringBuilder();
        for (Attachment at : item.attachments) {
            Map<String, Object> props = new LinkedHashMap<>();
            props.put(DAV + "href", url(base, path + "/" + at.name));
            props.put(MAIL + "attachmentfilename", at.name);
            props.put(PROPTAG + "x370e001e", at.type);
            props.put(PROPTAG + "x0e200003", String.valueOf(at.data.length));
            responses.append(response(props, null));
        }
        multistatus(x, 207, responses.toString());
    }

    void get(HttpExchange x, Account account, String path, Item item) throws Exception {
        String query = x.getRequestURI().getQuery();
        if (item != null && query != null && query.contains("Cmd=forward")) {
            Item forward = new Item();
            forward.props.put(MAIL + "subject", "FW: " + item.props.getOrDefault(MAIL + "subject", ""));
            forward.props.put(MAIL + "textdescription", item.props.getOrDefault(MAIL + "textdescription", ""));
            forward.attachments.addAll(item.attachments);
            String draft = copy(forward, "/exchange/" + account.mailbox + "/Drafts/FW-" + name(path), null);
            send(x, 200, "text/html; charset=utf-8", ("<HTML><BODY><FORM><INPUT type=\"hidden\" name=\"MsgID\" value=\"/Drafts/"
                + name(draft) + "\"></FORM></BODY></HTML>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Item message = items.get(parent(path));
        for (Attachment at : message == null ? new ArrayList<Attachment>() : message.attachments) {
            if (at.name.equals(name(path))) {
                send(x, 200, at.type, at.data);
                return;
            }
        }
        status(x, 404);
    }

    // ---- the store -------------------------------------------------------

    void folder(String path, String displayName, String folderClass) {
        Item folder = new Item();
        folder.folder = true;
        folder.props.put(DAV + "displayname", displayName);
        if (folderClass != null) {
            folder.props.put(EXCHANGE + "outlookfolderclass", folderClass);
        }
        items.put(path, folder);
    }

    /** A new item, with what the server sets itself. */
    Item create(String path) {
        Item item = new Item();
        item.props.put(DAV + "uid", UUID.randomUUID().toString());
        item.props.put(DAV + "displayname", name(path));
        item.props.put(DAV + "creationdate", now());
        items.put(path, item);
        return item;
    }

    /** Copies the item to a free path near the one given and returns that; read is its new read state (null: kept). */
    String copy(Item item, String path, String read) {
        String free = path;
        for (int i = 2; items.containsKey(free); i++) {
            free = path.replaceFirst("(\\.EML)?$", "-" + i + "$1");
        }
        Item copy = create(free);
        item.props.forEach((k, v) -> { if (!k.equals(DAV + "uid") && !k.equals(DAV + "displayname")) copy.props.put(k, v); });
        copy.attachments.addAll(item.attachments);
        if (read != null) {
            copy.props.put(MAIL + "read", read);
        }
        return free;
    }

    boolean remove(String path) {
        boolean found = items.remove(path) != null;
        items.subMap(path + "/", path + "/\uffff").clear();
        return found;
    }

    void appointmentUid(Item item) {
        if (("urn:content-classes:appointment".equals(item.props.get(DAV + "contentclass"))
             || "IPM.Appointment".equals(item.props.get(EXCHANGE + "outlookmessageclass")))
            && !item.props.containsKey(CALENDAR + "uid")) {
            item.props.put(CALENDAR + "uid", UUID.randomUUID().toString());
        }
    }

    List<String> children(String folder) {
        List<String> paths = new ArrayList<>();
        for (String p : items.subMap(folder + "/", folder + "/\uffff").keySet()) {
            if (p.indexOf('/', folder.length() + 1) < 0) {
                paths.add(p);
            }
        }
        return paths;
    }

    /** The stored properties and those the server works out. */
    Map<String, Object> props(String base, String path, Item item) {
        Map<String, Object> props = new LinkedHashMap<>(item.props);
        props.put(DAV + "href", url(base, path) + (item.folder ? "/" : ""));
        props.put(DAV + "isfolder", item.folder ? "1" : "0");
        if (item.folder) {
            props.put(DAV + "visiblecount", String.valueOf(children(path).stream().filter(p -> !items.get(p).folder).count()));
        } else {
            // The size is the summed UTF-8 length of the stored property texts plus the attachment
            // bytes, not the size of a stored message as Exchange reports it.
            long size = 0;
            for (Object v : item.props.values()) {
                size += v.toString().getBytes(StandardCharsets.UTF_8).length;
            }
            for (Attachment at : item.attachments) {
                size += at.data.length;
            }
            props.put(DAV + "getcontentlength", String.valueOf(size));
            props.put(MAIL + "hasattachment", item.attachments.isEmpty() ? "0" : "1");
            Object start = item.props.get(CALENDAR + "dtstart"), end = item.props.get(CALENDAR + "dtend");
            Date from = start == null ? null : date(start.toString()), to = end == null ? null : date(end.toString());
            if (from != null && to != null) {
                props.put(CALENDAR + "duration", String.valueOf((to.getTime() - from.getTime()) / 1000));
            }
        }
        for (Account a : accounts) {
            if (path.equals("/exchange/" + a.mailbox)) {
                props.put(MAIL + "msgfolderroot", url(base, path) + "/");
                for (int i = 0; i < FOLDERS.length; i++) {
                    props.put(MAIL + SPECIAL[i], url(base, path + "/" + FOLDERS[i]));
                }
                props.put(MAIL + "sendmsg", url(base, path + "/" + SUBMISSION));
            }
        }
        return props;
    }

    // ---- Exchange's SQL --------------------------------------------------

    /** SELECT "…", … FROM "…" [WHERE …] [ORDER BY "…" [ASC|DESC], …] */
    static class Query {
        final List<String[]> tokens = new ArrayList<>();
        int at;
        final List<String> select = new ArrayList<>();
        String from;
        Predicate<Map<String, Object>> where = props -> true;
        Comparator<Map<String, Object>> order = (a, b) -> 0;

        Query(String sql) {
            Matcher m = Pattern.compile("\"([^\"]*)\"|'((?:[^']|'')*)'|([-+]?\\d+(?:\\.\\d+)?)|([A-Za-z_]+)|(!=|<>|<=|>=|[=<>(),*])").matcher(sql);
            while (m.find()) {
                String[] kinds = { "I", "S", "N", "W", "O" };
                for (int g = 1; g <= 5; g++) {
                    if (m.group(g) != null) {
                        tokens.add(new String[] { kinds[g - 1], g == 2 ? m.group(g).replace("''", "'") : g == 4 ? m.group(g).toUpperCase() : m.group(g) });
                    }
                }
            }
            expect("SELECT");
            do {
                select.add(next()[1]);
            } while (accept(","));
            expect("FROM");
            from = next()[1];
            if (accept("WHERE")) {
                where = or();
            }
            if (accept("ORDER")) {
                expect("BY");
                do {
                    String prop = next()[1];
                    Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(prop), b.get(prop));
                    if (accept("DESC")) {
                        c = c.reversed();
                    } else {
                        accept("ASC");
                    }
                    order = order.thenComparing(c);
                } while (accept(","));
            }
        }

        String[] next() {
            return tokens.get(at++);
        }

        boolean accept(String text) {
            if (at < tokens.size() && tokens.get(at)[1].equals(text)) {
                at++;
                return true;
            }
            return false;
        }

        void expect(String text) {
            if (!accept(text)) {
                throw new IllegalArgumentException("SQL: " + text + " expected");
            }
        }

        Predicate<Map<String, Object>> or() {
            Predicate<Map<String, Object>> p = and();
            while (accept("OR")) {
                p = p.or(and());
            }
            return p;
        }

        Predicate<Map<String, Object>> and() {
            Predicate<Map<String, Object>> p = not();
            while (accept("AND")) {
                p = p.and(not());
            }
            return p;
        }

        Predicate<Map<String, Object>> not() {
            if (accept("NOT")) {
                return not().negate();
            }
            if (accept("(")) {
                Predicate<Map<String, Object>> p = or();
                expect(")");
                return p;
            }
            // A condition here is only a quoted property, an operator and one literal; Exchange's
            // SQL also has forms such as CAST(… as 'dateTime') and CONTAINS, which this stub
            // cannot parse.
            String prop = next()[1], op = next()[1];
            String[] token = next();
            String value = token[0].equals("W") ? (token[1].equals("TRUE") ? "1" : "0") : token[1];
            return props -> {
                Object stored = props.get(prop);
                if (stored == null) {
                    return false;
                }
                String text = (stored instanceof List) ? String.join(",", (List<String>) stored) : stored.toString();
                if (op.equals("LIKE")) {
                    return text.toLowerCase().matches(Pattern.quote(value.toLowerCase()).replace("%", "\\E.*\\Q"));
                }
                int c = compare(text, value);
                switch (op) {
                    case "=": return c == 0;
                    case "<": return c < 0;
                    case ">": return c > 0;
                    case "<=": return c <= 0;
                    case ">=": return c >= 0;
                    default: return c != 0;
                }
            };
        }
    }

    /** As dates where both are dates, as numbers where both are numbers, else as text; missing first. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        }
        String x = a.toString(), y = b.toString();
        Date dx = date(x), dy = date(y);
        if (dx != null && dy != null) {
            return dx.compareTo(dy);
        }
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareToIgnoreCase(y);
        }
    }

    static Date date(String text) {
        try {
            return Date.from(Instant.parse(text));
        } catch (Exception e) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(text, new java.text.ParsePosition(0));
        }
    }

    // ---- XML and HTTP ------------------------------------------------------

    static Document parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    static List<Element> children(Node node) {
        List<Element> list = new ArrayList<>();
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    static List<Element> elements(Document document, String ns, String name) {
        List<Element> list = new ArrayList<>();
        org.w3c.dom.NodeList nodes = document.getElementsByTagNameNS(ns, name);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    /** The text of a property, or the texts of its v children. */
    static Object value(Element property) {
        List<Element> values = children(property);
        if (values.isEmpty()) {
            return property.getTextContent();
        }
        List<String> list = new ArrayList<>();
        values.forEach(v -> list.add(v.getTextContent()));
        return list;
    }

    /** A seed property name: _xHHHH_ stands for a character an XML name cannot hold. */
    static String decode(String name) {
        Matcher m = Pattern.compile("_x([0-9A-Fa-f]{4})_").matcher(name);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, String.valueOf((char) Integer.parseInt(m.group(1), 16)));
        }
        return m.appendTail(out).toString();
    }

    /** One DAV:response with the named properties the item has (null: all), names written as stored. */
    static String response(Map<String, Object> props, List<String> names) {
        StringBuilder xml = new StringBuilder("<a:response><a:href>").append(escape(props.get(DAV + "href")))
            .append("</a:href><a:propstat><a:status>HTTP/1.1 200 OK</a:status><a:prop>");
        for (String name : names == null ? props.keySet() : names) {
            Object value = props.get(name);
            if (value == null) {
                continue;
            }
            int split = Math.max(name.lastIndexOf(':'), name.lastIndexOf('/')) + 1;
            String local = name.substring(split);
            xml.append("<p:").append(local).append(" xmlns:p=\"").append(escape(name.substring(0, split))).append("\">");
            if (value instanceof List) {
                for (Object v : (List<?>) value) {
                    xml.append("<v:v xmlns:v=\"xml:\">").append(escape(v)).append("</v:v>");
                }
            } else {
                xml.append(escape(value));
            }
            xml.append("</p:").append(local).append(">");
        }
        return xml.append("</a:prop></a:propstat></a:response>").toString();
    }

    static void multistatus(HttpExchange x, int status, String responses) throws Exception {
        send(x, status, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?><a:multistatus xmlns:a=\"DAV:\">"
            + responses + "</a:multistatus>").getBytes(StandardCharsets.UTF_8));
    }

    static void status(HttpExchange x, int status) throws Exception {
        send(x, status, "text/plain", String.valueOf(status).getBytes());
    }

    static void send(HttpExchange x, int status, String type, byte[] data) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, status == 204 ? -1 : data.length);
        if (status != 204) {
            x.getResponseBody().write(data);
        }
        x.close();
    }

    static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String url(String base, String path) {
        return base + path.replace(" ", "%20");
    }

    static String strip(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    static String parent(String path) {
        return path.substring(0, Math.max(path.lastIndexOf('/'), 0));
    }

    static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static String now() {
        return Instant.now().toString();
    }
}
