/*
 * Serves the common paths from in-memory State rather than from real services: captchas, SMS codes
 * and uploaded files live only in that state, and the expected captcha answer and each SMS code
 * are written to the log instead of being shown or sent.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * The common paths: slider captcha and SMS codes (common/sms), file upload and download
 * (common/file), and the activity skin.
 */
class CommonPaths implements Paths {
    private static final int COVER_WIDTH = 300;
    private static final int COVER_HEIGHT = 150;
    private static final int BLOCK_SIZE = 50;

    private final Random random = new Random();

    @Override
    public void register(StubServer server) {
        server.open("common/sms/getVerificationCode", this::getVerificationCode);
        server.open("common/sms/checkVerificationCode", this::checkVerificationCode);
        server.open("common/sms/sendPhoneCheckCode", this::sendPhoneCheckCode);
        server.session("common/sms/sendPhoneCheckCodeByToken", this::sendPhoneCheckCodeByToken);
        server.session("common/sms/mobileVerification", this::mobileVerification);
        server.open("common/file/uploadFile", request -> uploaded(request, request.parts.get(0)));
        server.open("common/file/uploadBatch", this::uploadBatch);
        server.raw("common/file/download/", (fileId, exchange) -> {
            State.StoredFile file = server.state().files.get(fileId);
            if (file == null) {
                StubServer.send(exchange, 404, "text/plain", new byte[0]);
            } else {
                StubServer.send(exchange, 200, file.contentType, file.bytes);
            }
        });
        server.open("ctepapp/common/getAppActivitySkin", request -> request.state().activitySkin);
    }

    private Object getVerificationCode(Request request) throws IOException {
        State state = request.state();
        Map<String, Object> bean = new LinkedHashMap<>();
        if (!state.captchaOn) {
            bean.put("captchaOnOff", "00");
            return bean;
        }
        // The gap's left edge falls at 60 to 239 px of the 300 px cover, so the answer gapX / 300
        // lies between 0.2 and about 0.8. checkVerificationCode accepts an xpos within 0.03 of it,
        // about 9 px either way. The top edge falls at 10 to 89 px.
        int gapX = 60 + random.nextInt(COVER_WIDTH - BLOCK_SIZE - 70);
        int gapY = 10 + random.nextInt(COVER_HEIGHT - BLOCK_SIZE - 20);
        String codeId = state.newId();
        double answer = (double) gapX / COVER_WIDTH;
        state.captchas.put(codeId, answer);
        state.lastCaptchaId = codeId;
        StubServer.log("captcha " + codeId + ": slide to " + String.format("%.3f", answer));

        Color colour = new Color(random.nextInt(0xFFFFFF));
        BufferedImage cover = new BufferedImage(COVER_WIDTH, COVER_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = cover.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, COVER_WIDTH, COVER_HEIGHT);
        g.setColor(colour.darker().darker());
        g.fillRect(gapX, gapY, BLOCK_SIZE, BLOCK_SIZE);
        g.dispose();
        BufferedImage block = new BufferedImage(BLOCK_SIZE, BLOCK_SIZE, BufferedImage.TYPE_INT_RGB);
        g = block.createGraphics();
        g.setColor(colour.brighter());
        g.fillRect(0, 0, BLOCK_SIZE, BLOCK_SIZE);
        g.dispose();

        bean.put("captchaOnOff", "01");
        bean.put("codeId", codeId);
        bean.put("originalImage", png(cover));
        bean.put("slidingImage", png(block));
        bean.put("yheight", (double) gapY / COVER_HEIGHT);
        return bean;
    }

    private Object checkVerificationCode(Request request) {
        State state = request.state();
        Double answer = state.captchas.remove(String.valueOf(request.field("codeId")));
        Map<String, Object> bean = new LinkedHashMap<>();
        if (answer != null && Math.abs(Double.parseDouble(request.field("xpos")) - answer) <= 0.03) {
            String captchaSuccessId = state.newId();
            state.captchaPasses.put(captchaSuccessId, true);
            bean.put("checkStatus", "01");
            bean.put("captchaSuccessId", captchaSuccessId);
        } else {
            bean.put("checkStatus", "00");
            bean.put("freshCode", "01");
        }
        return bean;
    }

    private Object sendPhoneCheckCode(Request request) {
        State state = request.state();
        if (state.captchaOn && state.captchaPasses.remove(String.valueOf(request.field("captchaSuccessId"))) == null) {
            throw new StubError("1", "请先完成滑块验证");
        }
        return sendSms(state, request.field("telephoneNum"), request.field("checkCodeType"));
    }

    private Object sendPhoneCheckCodeByToken(Request request) {
        String phone = request.field("telephoneNum");
        return sendSms(request.state(), phone == null ? request.user().telephoneNum : phone, request.field("checkCodeType"));
    }

    private Object sendSms(State state, String phone, String type) {
        if (phone == null || phone.isEmpty()) {
            throw new StubError("1", "请输入正确的手机号");
        }
        // No message is sent. The six-digit, zero-padded code is only kept for the phone, where a
        // later send replaces it, and logged.
        String code = String.format("%06d", random.nextInt(1000000));
        state.smsCodes.put(phone, code);
        StubServer.log("SMS to " + phone + " (" + type + "): " + code);
        return null;
    }

    private Object mobileVerification(Request request) {
        String phone = request.field("telephoneNum");
        if (!request.state().takeSmsCode(phone, request.field("checkCode"))) {
            throw new StubError("1", "验证码错误");
        }
        String mobileVerifyId = request.state().newId();
        request.state().mobileVerifyIds.put(mobileVerifyId, phone);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("mobileVerifyId", mobileVerifyId);
        return bean;
    }

    private Object uploadBatch(Request request) {
        List<Object> results = new ArrayList<>();
        for (Request.Part part : request.parts) {
            results.add(uploaded(request, part));
        }
        return results;
    }

    private Object uploaded(Request request, Request.Part part) {
        State.StoredFile file = request.state().storeFile(part.fileName, part.contentType, part.bytes);
        StubServer.log("stored file " + file.fileId + " " + file.fileName + " (" + file.bytes.length + " bytes)");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("fileId", file.fileId);
        bean.put("fileName", file.fileName);
        bean.put("fileUrl", request.server.fileUrl(file.fileId));
        return bean;
    }

    private static String png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
