package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Real-name verification endpoints of the stub server: verifyFace opens a face verification for
 * the user's typed name and ID number (the FaceBean the face SDK is started with), authenticate
 * records the verified identity on the user (the auth result page then shows it).
 */
final class FaceRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private FaceRoutes() {
    }

    static void register(StubServer s) {
        // ApiService.verifyFace(name, idNo) sends them as "id" and "image".
        s.on("api/verifyFace", c -> {
            // This stub compares no face and checks the name and ID number against nothing, so any
            // pair given is accepted and stored.
            JsonObject u = c.user();
            JsonObject face = new JsonObject();
            face.addProperty("id", s.nextId("faces"));
            face.addProperty("user_id", u.get("id").getAsInt());
            face.addProperty("name", c.required("id", "请输入姓名"));
            face.addProperty("id_card", c.required("image", "请输入身份证号"));
            face.addProperty("faceId", "face" + face.get("id").getAsInt() + "u" + u.get("id").getAsInt());
            face.addProperty("agreementNo", "AUTH" + System.currentTimeMillis() + face.get("id").getAsInt());
            face.addProperty("openApiNonce", new BigInteger(130, RANDOM).toString(32));
            face.addProperty("openApiUserId", "user" + u.get("id").getAsInt());
            // The sign here is a SHA-1 of these four values alone, with no secret or ticket mixed
            // in.
            face.addProperty("openApiSign", sha1(face.get("faceId").getAsString() + face.get("agreementNo").getAsString()
                    + face.get("openApiNonce").getAsString() + face.get("openApiUserId").getAsString()));
            s.array("faces").add(face);
            Map<String, Object> m = StubServer.ok("");
            for (String k : new String[]{"faceId", "agreementNo", "openApiNonce", "openApiUserId", "openApiSign"}) {
                m.put(k, face.get(k).getAsString());
            }
            return m;
        });
        // authenticate(name, idNo): the identity of one of the user's face verifications becomes the user's real name.
        s.on("api/authenticate", c -> {
            JsonObject u = c.user();
            String name = c.required("username", "请输入姓名");
            String idNo = c.required("accessToken", "请输入身份证号");
            JsonObject face = s.find("faces", "id_card", idNo);
            if (face == null || face.get("user_id").getAsInt() != u.get("id").getAsInt() || !face.get("name").getAsString().equals(name)) {
                throw new StubServer.Fail(1, "未找到该身份的人脸认证");
            }
            u.addProperty("truename", name);
            u.addProperty("id_card", idNo);
            Map<String, Object> m = StubServer.ok("认证成功");
            m.put("name", name);
            m.put("idNo", idNo);
            return m;
        });
    }

    private static String sha1(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%040x", new BigInteger(1, d));
    }
}
