// Small replacement for the Google Drive v3 REST service (www.googleapis.com/drive/v3), used by the
// tests and the README start in place of the real service, which cannot be reached here. It serves
// one local folder as "My Drive" (its sub-folders as Drive folders) on 127.0.0.1 and a free port,
// answering what the served Drive client sends for the app: files.list (q, fields, pageSize and
// pageToken) and files.get (fields, or alt=media with Range). Every answer is
// computed from the folder. Requests need an "Authorization: Bearer" token (the sign-in stand-in's
// GoogleAuthUtil gives one). Point the client at it with Drive.Builder(...).setRootUrl(url() + "/").
package com.elrino.bookreader.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Serves one local folder over HTTP in the shape of the Drive v3 files API. handle checks the
 * bearer token and the method, then sends /drive/v3/files to list and /drive/v3/files/{id} to a
 * files.get answer or, with alt=media, to media. Each list walks the whole tree sorted by name,
 * filters it with the parsed q and pages by offset. Every JSON answer is then cut down by mask and
 * select from the fields parameter. Unlike Drive's opaque ids, an id here is the base64url of the
 * path relative to the folder, and fileOf decodes it back and refuses any path outside the folder.
 */
public class DriveServer extends LocalHttpServer {
  private static final String FOLDER_TYPE = "application/vnd.google-apps.folder";
  private static final String FILES = "/drive/v3/files";
  private int pageSize = 100;

  public DriveServer(File folder) {
    super(folder);
  }

  /** java ... DriveServer FOLDER [PAGE_SIZE] */
  public static void main(String[] args) throws Exception {
    DriveServer server = new DriveServer(new File(args[0]));
    if (args.length > 1) server.pageSize(Integer.parseInt(args[1]));
    serveUntilStopped(server);
  }

  /** The page size when the request names none (Drive's default is 100). */
  public DriveServer pageSize(int size) {
    pageSize = size;
    return this;
  }

  @Override
  protected Response handle(Request request) throws IOException {
    if (bearer(request) == null) return error(401, "authError", "Login Required.");
    // Only reads are served: the create, update and delete calls that Drive accepts get 405 here.
    if (!request.method.equals("GET")) return error(405, "methodNotAllowed", "Method not allowed.");
    if (request.path.equals(FILES)) return list(request);
    if (!request.path.startsWith(FILES + "/")) return error(404, "notFound", "Not Found");
    String id = request.path.substring(FILES.length() + 1);
    File file = fileOf(id);
    if (file == null) return error(404, "notFound", "File not found: " + id + ".");
    if ("media".equals(request.query.get("alt"))) return media(request, file);
    return json(200, select(fileJson(file), mask(request.query.getOrDefault("fields", "kind,id,name,mimeType"))));
  }

  private Response list(Request request) throws IOException {
    Predicate<File> match;
    int size;
    int offset;
    try {
      match = new Query(request.query.getOrDefault("q", "")).parse();
      size = request.query.containsKey("pageSize") ? Integer.parseInt(request.query.get("pageSize")) : pageSize;
      String token = request.query.get("pageToken");
      // Unlike Drive's opaque tokens, a page token is the base64url of the next offset into the
      // freshly walked list. A file added or removed between two pages therefore shifts what the
      // next page returns.
      offset = token == null ? 0 : Integer.parseInt(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8));
      if (size < 1 || size > 1000 || offset < 0) throw new IllegalArgumentException();
    } catch (IllegalArgumentException e) {
      return error(400, "invalid", "Invalid Value");
    }
    List<File> found = new ArrayList<>();
    walk(folder, found);
    found.removeIf(match.negate());
    JsonObject page = new JsonObject();
    page.addProperty("kind", "drive#fileList");
    page.addProperty("incompleteSearch", false);
    if (offset + size < found.size()) {
      page.addProperty("nextPageToken", Base64.getUrlEncoder().withoutPadding()
          .encodeToString(String.valueOf(offset + size).getBytes(StandardCharsets.UTF_8)));
    }
    JsonArray files = new JsonArray();
    for (File f : found.subList(Math.min(offset, found.size()), Math.min(offset + size, found.size()))) {
      files.add(fileJson(f));
    }
    page.add("files", files);
    return json(200, select(page, mask(request.query.getOrDefault("fields",
        "kind,incompleteSearch,nextPageToken,files(kind,id,name,mimeType)"))));
  }

  private Response media(Request request, File file) throws IOException {
    if (file.isDirectory()) return error(403, "fileNotDownloadable", "Only files with binary content can be downloaded.");
    long total = file.length();
    long start = 0;
    long end = total - 1;
    String range = request.headers.get("range");
    boolean partial = range != null && range.startsWith("bytes=") && total > 0;
    if (partial) {
      String[] ends = range.substring(6).split("-", 2);
      if (ends[0].trim().isEmpty()) {
        start = Math.max(0, total - Long.parseLong(ends[1].trim()));
      } else {
        start = Long.parseLong(ends[0].trim());
        if (ends.length > 1 && !ends[1].trim().isEmpty()) end = Math.min(end, Long.parseLong(ends[1].trim()));
      }
      if (start > end) {
        return new Response(416, null, new byte[0]).header("Content-Range", "bytes */" + total);
      }
    }
    byte[] body = new byte[(int) (end - start + 1)];
    try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
      in.seek(start);
      in.readFully(body);
    }
    Response response = new Response(partial ? 206 : 200, mimeType(file), body);
    return partial ? response.header("Content-Range", "bytes " + start + "-" + end + "/" + total) : response;
  }

  private void walk(File dir, List<File> out) {
    File[] children = dir.listFiles();
    if (children == null) return;
    Arrays.sort(children, Comparator.comparing(File::getName));
    for (File child : children) {
      out.add(child);
      if (child.isDirectory()) walk(child, out);
    }
  }

  private JsonObject fileJson(File f) throws IOException {
    JsonObject o = new JsonObject();
    BasicFileAttributes attributes = Files.readAttributes(f.toPath(), BasicFileAttributes.class);
    o.addProperty("kind", "drive#file");
    o.addProperty("id", idOf(f));
    o.addProperty("name", f.equals(folder) ? "My Drive" : f.getName());
    o.addProperty("mimeType", mimeType(f));
    JsonArray parents = new JsonArray();
    if (!f.equals(folder)) parents.add(idOf(f.getParentFile()));
    o.add("parents", parents);
    o.addProperty("createdTime", Instant.ofEpochMilli(attributes.creationTime().toMillis()).toString());
    o.addProperty("modifiedTime", Instant.ofEpochMilli(attributes.lastModifiedTime().toMillis()).toString());
    // trashed and starred are always false and ownedByMe is always true, whatever the file, where
    // Drive reports each file's own state.
    o.addProperty("trashed", false);
    o.addProperty("starred", false);
    o.addProperty("ownedByMe", true);
    if (f.isFile()) {
      String name = f.getName();
      o.addProperty("originalFilename", name);
      o.addProperty("fullFileExtension", name.contains(".") ? name.substring(name.indexOf('.') + 1) : "");
      o.addProperty("fileExtension", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
      o.addProperty("size", String.valueOf(f.length()));
      o.addProperty("md5Checksum", md5(f));
    }
    return o;
  }

  private String idOf(File f) {
    String relative = "/" + folder.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
    return Base64.getUrlEncoder().withoutPadding().encodeToString(relative.getBytes(StandardCharsets.UTF_8));
  }

  private File fileOf(String id) throws IOException {
    if (id.equals("root")) return folder;
    String relative;
    try {
      relative = new String(Base64.getUrlDecoder().decode(id), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      return null;
    }
    if (!relative.startsWith("/")) return null;
    File f = new File(folder, relative.substring(1));
    String base = folder.getCanonicalPath();
    String path = f.getCanonicalPath();
    boolean inside = path.equals(base) || path.startsWith(base + File.separator);
    return inside && f.exists() ? f : null;
  }

  private static String mimeType(File f) {
    if (f.isDirectory()) return FOLDER_TYPE;
    String name = f.getName().toLowerCase(Locale.ROOT);
    String ext = name.substring(name.lastIndexOf('.') + 1);
    switch (ext) {
      case "pdf": return "application/pdf";
      case "epub": return "application/epub+zip";
      case "mobi": return "application/x-mobipocket-ebook";
      case "txt": return "text/plain";
      case "html": return "text/html";
      case "jpg": case "jpeg": return "image/jpeg";
      case "png": return "image/png";
      case "zip": return "application/zip";
      default: return "application/octet-stream";
    }
  }

  private static String md5(File f) throws IOException {
    try (InputStream in = new FileInputStream(f)) {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] buffer = new byte[8192];
      for (int n = in.read(buffer); n > 0; n = in.read(buffer)) md5.update(buffer, 0, n);
      StringBuilder hex = new StringBuilder();
      for (byte b : md5.digest()) hex.append(String.format("%02x", b));
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A fields selector, e.g. "nextPageToken, files(id,name)" or "files/id": name -> sub-selector (null: all). */
  private static Map<String, Map<String, Object>> mask(String fields) {
    Map<String, Map<String, Object>> mask = new LinkedHashMap<>();
    int depth = 0;
    int from = 0;
    for (int i = 0; i <= fields.length(); i++) {
      char c = i < fields.length() ? fields.charAt(i) : ',';
      if (c == '(') depth++;
      if (c == ')') depth--;
      if (c != ',' || depth > 0) continue;
      String item = fields.substring(from, i).trim();
      from = i + 1;
      if (item.isEmpty()) continue;
      int open = item.indexOf('(');
      int slash = item.indexOf('/');
      String name = item;
      String sub = null;
      if (open >= 0 && (slash < 0 || open < slash)) {
        name = item.substring(0, open).trim();
        sub = item.substring(open + 1, item.lastIndexOf(')'));
      } else if (slash >= 0) {
        name = item.substring(0, slash).trim();
        sub = item.substring(slash + 1);
      }
      if (sub == null) {
        mask.put(name, null);
      } else if (!mask.containsKey(name) || mask.get(name) != null) {
        Map<String, Object> merged = mask.containsKey(name) ? mask.get(name) : new LinkedHashMap<>();
        merged.putAll(mask(sub));
        mask.put(name, merged);
      }
    }
    return mask;
  }

  @SuppressWarnings("unchecked")
  private static JsonElement select(JsonElement value, Map<String, ?> mask) {
    if (mask == null || mask.containsKey("*")) return value;
    if (value.isJsonArray()) {
      JsonArray out = new JsonArray();
      for (JsonElement e : value.getAsJsonArray()) out.add(select(e, mask));
      return out;
    }
    if (!value.isJsonObject()) return value;
    JsonObject out = new JsonObject();
    for (Map.Entry<String, ?> field : mask.entrySet()) {
      JsonElement e = value.getAsJsonObject().get(field.getKey());
      if (e != null) out.add(field.getKey(), select(e, (Map<String, ?>) field.getValue()));
    }
    return out;
  }

  private static Response json(int status, JsonElement body) {
    return new Response(status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static Response error(int status, String reason, String message) {
    JsonObject item = new JsonObject();
    item.addProperty("domain", "global");
    item.addProperty("reason", reason);
    item.addProperty("message", message);
    JsonArray errors = new JsonArray();
    errors.add(item);
    JsonObject error = new JsonObject();
    error.addProperty("code", status);
    error.addProperty("message", message);
    error.add("errors", errors);
    JsonObject body = new JsonObject();
    body.add("error", error);
    return json(status, body);
  }

  /** The files.list q language as the app writes it: and/or, parentheses, name and mimeType with =
   *  and contains. */
  private final class Query {
    private final String text;
    private int at;

    Query(String text) {
      this.text = text;
    }

    /**
     * Drive's q language is wider. Only name and mimeType with = or contains, joined by and/or and
     * parentheses, are parsed here. Drive's other fields such as parents or trashed, its != and
     * not, and anything else throw, and list answers them with 400 Invalid Value.
     */
    Predicate<File> parse() {
      if (text.trim().isEmpty()) return f -> true;
      Predicate<File> p = or();
      space();
      if (at != text.length()) throw new IllegalArgumentException(text);
      return p;
    }

    private Predicate<File> or() {
      Predicate<File> p = and();
      while (word("or")) p = p.or(and());
      return p;
    }

    private Predicate<File> and() {
      Predicate<File> p = unary();
      while (word("and")) p = p.and(unary());
      return p;
    }

    private Predicate<File> unary() {
      space();
      if (at < text.length() && text.charAt(at) == '(') {
        at++;
        Predicate<File> p = or();
        space();
        if (at >= text.length() || text.charAt(at++) != ')') throw new IllegalArgumentException(text);
        return p;
      }
      String field = name();
      String op = operator();
      switch (field) {
        case "name": return compare(op, string(), File::getName, true);
        case "mimeType": return compare(op, string(), DriveServer::mimeType, false);
        default: throw new IllegalArgumentException(field);
      }
    }

    /** = and contains on a string field; for names, contains matches each word of the value as
     *  the start of a word of the name (Drive's documented prefix matching), ignoring case. */
    private Predicate<File> compare(String op, String value, Function<File, String> of, boolean words) {
      switch (op) {
        case "=": return f -> of.apply(f).equals(value);
        case "contains":
          if (!words) return f -> of.apply(f).contains(value);
          return f -> {
            List<String> nameWords = Arrays.asList(of.apply(f).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"));
            for (String w : value.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
              if (!w.isEmpty() && nameWords.stream().noneMatch(n -> n.startsWith(w))) return false;
            }
            return true;
          };
        default: throw new IllegalArgumentException(op);
      }
    }

    private void space() {
      while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
    }

    private boolean word(String w) {
      space();
      int end = at + w.length();
      if (!text.regionMatches(true, at, w, 0, w.length())) return false;
      if (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) return false;
      at = end;
      return true;
    }

    private String name() {
      space();
      int start = at;
      while (at < text.length() && Character.isLetter(text.charAt(at))) at++;
      if (start == at) throw new IllegalArgumentException(text);
      return text.substring(start, at);
    }

    private String operator() {
      space();
      for (String op : new String[] {"contains", "="}) {
        if (text.startsWith(op, at)) {
          at += op.length();
          return op;
        }
      }
      throw new IllegalArgumentException(text);
    }

    private String string() {
      space();
      if (at >= text.length() || text.charAt(at) != '\'') throw new IllegalArgumentException(text);
      StringBuilder out = new StringBuilder();
      for (at++; at < text.length() && text.charAt(at) != '\''; at++) {
        if (text.charAt(at) == '\\') at++;
        if (at < text.length()) out.append(text.charAt(at));
      }
      if (at++ >= text.length()) throw new IllegalArgumentException(text);
      return out.toString();
    }
  }
}
