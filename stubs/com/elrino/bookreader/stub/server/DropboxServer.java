// Small replacement for the Dropbox API v2 (api.dropboxapi.com and content.dropboxapi.com), used by
// the tests and the README start in place of the real service, which cannot be reached here. It
// serves one local folder as the Dropbox of every account on 127.0.0.1 and a free port, answering
// the calls the served dropbox-core-sdk makes for the app: users/get_current_account,
// files/list_folder and list_folder/continue (cursor, has_more, limit), files/get_thumbnail_batch,
// files/download (Dropbox-API-Arg in, dropbox-api-result out) and auth/token/revoke. Every answer is
// computed from the folder. The account is the one named in the access token the sign-in stand-in
// (com.dropbox.core.android.Auth) makes, "standin.<base64url(e-mail)>.<nonce>"; revoked tokens are
// refused afterwards. The SDK always builds https URLs from a DbxHost, so the client reaches this
// plain-http server through an HttpRequestor that sends its requests here (see the README).
package com.elrino.bookreader.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every request goes through handle, which checks the bearer token, reads the JSON argument from
 * the body (or, for download, from the Dropbox-API-Arg header or the arg query) and dispatches on
 * the path. Paths and ids become files through resolve, and metadata builds each entry from the
 * file on disk, so an id changes when its file is renamed or moved, unlike Dropbox, whose file ids
 * stay the same. Between calls it keeps the revoked tokens and the page size.
 */
public class DropboxServer extends LocalHttpServer {
  private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp");
  private final Set<String> revoked = ConcurrentHashMap.newKeySet();
  private int pageSize = 2000;

  public DropboxServer(File folder) {
    super(folder);
  }

  /** java ... DropboxServer FOLDER [PAGE_SIZE] */
  public static void main(String[] args) throws Exception {
    DropboxServer server = new DropboxServer(new File(args[0]));
    if (args.length > 1) server.pageSize(Integer.parseInt(args[1]));
    serveUntilStopped(server);
  }

  /** The list_folder page size when the call names no limit. */
  public DropboxServer pageSize(int size) {
    pageSize = size;
    return this;
  }

  /** The e-mails of the accounts whose token was revoked. */
  public Set<String> revokedAccounts() {
    Set<String> emails = ConcurrentHashMap.newKeySet();
    for (String token : revoked) emails.add(emailOf(token));
    return emails;
  }

  private static String emailOf(String token) {
    String[] parts = token == null ? new String[0] : token.split("\\.");
    if (parts.length != 3 || !parts[0].equals("standin")) return null;
    try {
      String email = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
      return email.contains("@") ? email : null;
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  @Override
  protected Response handle(Request request) throws IOException {
    String token = bearer(request);
    String email = emailOf(token);
    if (email == null || revoked.contains(token)) {
      return error(401, "invalid_access_token/", tag("invalid_access_token"));
    }
    if (!request.method.equals("POST")) return text(405, "Method not allowed");
    JsonElement arg;
    try {
      String raw = request.path.equals("/2/files/download")
          ? request.headers.getOrDefault("dropbox-api-arg", request.query.get("arg"))
          : new String(request.body, StandardCharsets.UTF_8);
      arg = raw == null || raw.trim().isEmpty() ? null : JsonParser.parseString(raw);
    } catch (RuntimeException e) {
      return text(400, "Error in call to API function: could not decode input as JSON");
    }
    switch (request.path) {
      case "/2/users/get_current_account": return json(200, account(email));
      case "/2/auth/token/revoke":
        revoked.add(token);
        return json(200, null);
      case "/2/files/list_folder": {
        JsonObject a = arg.getAsJsonObject();
        boolean recursive = a.has("recursive") && a.get("recursive").getAsBoolean();
        // The limit is kept exactly, so a page never holds more, whereas Dropbox treats it as
        // approximate and may return a few extra entries.
        int limit = a.has("limit") ? a.get("limit").getAsInt() : pageSize;
        return listFolder(a.get("path").getAsString(), recursive, limit, 0);
      }
      case "/2/files/list_folder/continue": {
        JsonObject cursor;
        try {
          cursor = JsonParser.parseString(new String(Base64.getUrlDecoder()
              .decode(arg.getAsJsonObject().get("cursor").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
          return error(409, "reset/", tag("reset"));
        }
        return listFolder(cursor.get("path").getAsString(), cursor.get("recursive").getAsBoolean(),
            cursor.get("limit").getAsInt(), cursor.get("offset").getAsInt());
      }
      case "/2/files/get_thumbnail_batch": return thumbnails(arg.getAsJsonObject().getAsJsonArray("entries"));
      case "/2/files/download": {
        File file = resolve(arg.getAsJsonObject().get("path").getAsString());
        if (file == null || file.isDirectory()) {
          String reason = file == null ? "not_found" : "not_file";
          return error(409, "path/" + reason + "/", lookupError(reason));
        }
        return new Response(200, "application/octet-stream", Files.readAllBytes(file.toPath()))
            .header("dropbox-api-result", ascii(metadata(file).toString()));
      }
      default: return text(404, "Unknown API function: " + request.path);
    }
  }

  private Response listFolder(String path, boolean recursive, int limit, int offset) throws IOException {
    File dir = resolve(path);
    if (dir == null || !dir.isDirectory()) {
      String reason = dir == null ? "not_found" : "not_folder";
      return error(409, "path/" + reason + "/", lookupError(reason));
    }
    List<File> entries = new ArrayList<>();
    walk(dir, recursive, entries);
    JsonArray page = new JsonArray();
    for (File f : entries.subList(Math.min(offset, entries.size()), Math.min(offset + limit, entries.size()))) {
      page.add(metadata(f));
    }
    JsonObject cursor = new JsonObject();
    cursor.addProperty("path", path);
    cursor.addProperty("recursive", recursive);
    cursor.addProperty("limit", limit);
    // The cursor holds only an offset into a listing rebuilt on each call, so continue reports no
    // deletions and, after files are added, returns whatever now lies past the offset, unlike
    // Dropbox, whose cursor later yields exactly the changes made since.
    cursor.addProperty("offset", Math.min(offset + limit, entries.size()));
    JsonObject result = new JsonObject();
    result.add("entries", page);
    result.addProperty("cursor", Base64.getUrlEncoder().withoutPadding()
        .encodeToString(cursor.toString().getBytes(StandardCharsets.UTF_8)));
    result.addProperty("has_more", offset + limit < entries.size());
    return json(200, result);
  }

  private static void walk(File dir, boolean recursive, List<File> out) {
    File[] children = dir.listFiles();
    if (children == null) return;
    Arrays.sort(children, Comparator.comparing(f -> f.getName().toLowerCase(Locale.ROOT)));
    for (File child : children) {
      out.add(child);
      if (recursive && child.isDirectory()) walk(child, true, out);
    }
  }

  private Response thumbnails(JsonArray args) throws IOException {
    JsonArray entries = new JsonArray();
    for (JsonElement e : args) {
      JsonObject a = e.getAsJsonObject();
      File file = resolve(a.get("path").getAsString());
      String name = file == null ? "" : file.getName().toLowerCase(Locale.ROOT);
      JsonObject entry = new JsonObject();
      JsonObject failure = null;
      if (file == null || file.isDirectory()) {
        failure = tag("path");
        failure.add("path", tag(file == null ? "not_found" : "not_file"));
      } else if (!IMAGES.contains(name.substring(name.lastIndexOf('.') + 1))) {
        failure = tag("unsupported_extension");
      } else {
        String format = a.has("format") ? tagOf(a.get("format")) : "jpeg";
        // Any wNhN size is accepted and the mode argument is ignored, unlike Dropbox, which takes
        // only its fixed set of sizes and honours the mode.
        Matcher size = Pattern.compile("w(\\d+)h(\\d+)").matcher(a.has("size") ? tagOf(a.get("size")) : "w64h64");
        byte[] thumbnail = size.matches() ? thumbnail(file, format, Integer.parseInt(size.group(1)),
            Integer.parseInt(size.group(2))) : null;
        if (thumbnail == null) {
          failure = tag("unsupported_image");
        } else {
          entry.addProperty(".tag", "success");
          entry.add("metadata", metadata(file));
          entry.addProperty("thumbnail", Base64.getEncoder().encodeToString(thumbnail));
        }
      }
      if (failure != null) {
        entry.addProperty(".tag", "failure");
        entry.add("failure", failure);
      }
      entries.add(entry);
    }
    JsonObject result = new JsonObject();
    result.add("entries", entries);
    return json(200, result);
  }

  /** The image scaled to fit width x height, as jpeg or png; null when it cannot be read. */
  private static byte[] thumbnail(File file, String format, int width, int height) throws IOException {
    BufferedImage image = ImageIO.read(file);
    if (image == null) return null;
    double scale = Math.min(1.0, Math.min((double) width / image.getWidth(), (double) height / image.getHeight()));
    int w = Math.max(1, (int) Math.round(image.getWidth() * scale));
    int h = Math.max(1, (int) Math.round(image.getHeight() * scale));
    boolean png = format.equals("png");
    BufferedImage out = new BufferedImage(w, h, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
    Graphics2D g = out.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g.drawImage(image, 0, 0, w, h, null);
    g.dispose();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ImageIO.write(out, png ? "png" : "jpeg", bytes);
    return bytes.toByteArray();
  }

  /** "" is the root; "/a/B.pdf" is looked up ignoring case; "id:..." is an id from metadata(). */
  private File resolve(String path) throws IOException {
    if (path.startsWith("id:")) {
      try {
        path = new String(Base64.getUrlDecoder().decode(path.substring(3)), StandardCharsets.UTF_8);
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
    if (path.isEmpty()) return folder;
    if (!path.startsWith("/")) return null;
    File at = folder;
    for (String part : path.substring(1).split("/")) {
      File[] children = at.listFiles();
      File next = null;
      for (File child : children == null ? new File[0] : children) {
        // The last case-insensitive match wins, so on a case-sensitive file system with two names
        // differing only in case only the later one listed is reached, which cannot occur in
        // Dropbox.
        if (child.getName().equalsIgnoreCase(part)) next = child;
      }
      if (next == null) return null;
      at = next;
    }
    return at;
  }

  private JsonObject metadata(File f) throws IOException {
    String display = "/" + folder.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
    JsonObject o = new JsonObject();
    o.addProperty(".tag", f.isDirectory() ? "folder" : "file");
    o.addProperty("name", f.getName());
    o.addProperty("id", "id:" + Base64.getUrlEncoder().withoutPadding().encodeToString(display.getBytes(StandardCharsets.UTF_8)));
    if (f.isFile()) {
      String modified = Instant.ofEpochMilli(f.lastModified()).truncatedTo(ChronoUnit.SECONDS).toString();
      o.addProperty("client_modified", modified);
      o.addProperty("server_modified", modified);
      o.addProperty("rev", String.format("%016x", f.lastModified()));
      o.addProperty("size", f.length());
    }
    o.addProperty("path_lower", display.toLowerCase(Locale.ROOT));
    o.addProperty("path_display", display);
    if (f.isFile()) {
      o.addProperty("is_downloadable", true);
      o.addProperty("content_hash", contentHash(f));
    }
    return o;
  }

  /** Dropbox's content hash: SHA-256 over the SHA-256 of each 4 MiB block. */
  private static String contentHash(File f) throws IOException {
    try (InputStream in = new FileInputStream(f)) {
      MessageDigest all = MessageDigest.getInstance("SHA-256");
      byte[] block = new byte[4 * 1024 * 1024];
      int n;
      while ((n = in.readNBytes(block, 0, block.length)) > 0) {
        MessageDigest one = MessageDigest.getInstance("SHA-256");
        one.update(block, 0, n);
        all.update(one.digest());
      }
      StringBuilder hex = new StringBuilder();
      for (byte b : all.digest()) hex.append(String.format("%02x", b));
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The account for an e-mail: names from its local part ("jane.doe" is Jane Doe), ids from its hash. */
  private JsonObject account(String email) {
    byte[] hash;
    try {
      hash = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    List<String> words = new ArrayList<>();
    for (String w : email.substring(0, email.indexOf('@')).split("[._-]+")) {
      if (!w.isEmpty()) words.add(Character.toUpperCase(w.charAt(0)) + w.substring(1));
    }
    if (words.isEmpty()) words.add(email);
    StringBuilder initials = new StringBuilder();
    for (String w : words) initials.append(w.charAt(0));
    JsonObject name = new JsonObject();
    name.addProperty("given_name", words.get(0));
    name.addProperty("surname", String.join(" ", words.subList(1, words.size())));
    name.addProperty("familiar_name", words.get(0));
    name.addProperty("display_name", String.join(" ", words));
    name.addProperty("abbreviated_name", initials.toString());
    String accountId = "dbid:" + Base64.getUrlEncoder().withoutPadding().encodeToString(hash).substring(0, 35);
    String namespace = Long.toString(((hash[0] & 0x7fL) << 24 | (hash[1] & 0xffL) << 16 | (hash[2] & 0xffL) << 8 | (hash[3] & 0xffL)));
    JsonObject root = tag("user");
    root.addProperty("root_namespace_id", namespace);
    root.addProperty("home_namespace_id", namespace);
    JsonObject account = new JsonObject();
    account.addProperty("account_id", accountId);
    account.add("name", name);
    account.addProperty("email", email);
    // A verified e-mail, locale en, no pairing and a basic account are fixed for every user, while
    // Dropbox reports each account's own values.
    account.addProperty("email_verified", true);
    account.addProperty("disabled", false);
    account.addProperty("locale", "en");
    account.addProperty("referral_link", url() + "/referrals/" + accountId.substring(5));
    account.addProperty("is_paired", false);
    account.add("account_type", tag("basic"));
    account.add("root_info", root);
    return account;
  }

  private static String tagOf(JsonElement union) {
    return union.isJsonObject() ? union.getAsJsonObject().get(".tag").getAsString() : union.getAsString();
  }

  private static JsonObject tag(String tag) {
    JsonObject o = new JsonObject();
    o.addProperty(".tag", tag);
    return o;
  }

  private static JsonObject lookupError(String reason) {
    JsonObject error = tag("path");
    error.add("path", tag(reason));
    return error;
  }

  /** JSON with every non-ASCII character escaped, as an HTTP header needs. */
  private static String ascii(String json) {
    StringBuilder out = new StringBuilder();
    for (char c : json.toCharArray()) {
      out.append(c < 0x7f ? String.valueOf(c) : String.format("\\u%04x", (int) c));
    }
    return out.toString();
  }

  private static Response json(int status, JsonElement body) {
    return new Response(status, "application/json", String.valueOf(body).getBytes(StandardCharsets.UTF_8));
  }

  private static Response text(int status, String body) {
    return new Response(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
  }

  private static Response error(int status, String summary, JsonObject error) {
    JsonObject body = new JsonObject();
    body.addProperty("error_summary", summary);
    body.add("error", error);
    return json(status, body);
  }
}
