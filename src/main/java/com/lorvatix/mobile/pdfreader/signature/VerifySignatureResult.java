/*
 * Holds the outcome of checking one signature: raw fields arrive as bytes or codes through
 * package-level setters, some are decoded on the way in, and getters turn them into answers.
 * getSealState combines the signature flag, the certificate-chain code and the certificate's
 * validity period into one SEAL_STATE_* value. The sign time is stored as normalized text and
 * parsed again by isTimeValidate, so setSignTime and TIME_PATTERN_ORI must stay in step. The
 * object can be passed as a Parcelable, and the field order in writeToParcel and the Parcel
 * constructor must match.
 */
package com.lorvatix.mobile.pdfreader.signature;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.lorvatix.mobile.pdfreader.util.DisplayUtils;
import com.lorvatix.mobile.pdfreader.signature.impl.CFCACertificateImpl;
import com.lorvatix.mobile.pdfreader.timestamp.CFCATimestampInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class VerifySignatureResult implements Parcelable {

    private String reason;

    private String location;

    private String signTime;

    /**
     * Raw signature check result; only the value 1 counts as valid in isSignatureValid.
     */
    private int signValidate;

    /**
     * Certificate chain check code: 0 means valid, and any other value is an error code that
     * getSealState maps through the ERROR_* constants.
     */
    private int certValidate;

    private String autherContact;

    private CFCACertificate certificate;

    private CFCATimestampInfo tsInfo;

    /**
     * 验签(摘要)失败，无效签章
     */
    public static final int SEAL_STATE_INVALID = 1;

    /**
     * 有效签名
     */
    public static final int SEAL_STATE_VALID = 0;

    /**
     * 有效摘要 证书被吊销，无效签章
     */
    public static final int SEAL_STATE_ABNORMAL_CERT_REVOCATION = 2;

    /**
     * 有效摘要 证书链不可信，无效签章
     */
    public static final int SEAL_STATE_ABNORMAL_CERT_CHAIN = 3;

    /**
     * 有效摘要 证书格式不正确，无效签章
     */
    public static final int SEAL_STATE_ABNORMAL_CERT_FORMAT = 4;

    /**
     * 有效摘要 证书用法错误，无效签章
     */
    public static final int SEAL_STATE_ABNORMAL_CERT_KEY_USAGE = 5;

    /**
     * 有效摘要 证书未知错误，无效签章
     */
    public static final int SEAL_STATE_ABNORMAL_CERT_OTHERS = 6;

    /**
     * 有效摘要 摘要超过有效期
     */
    public static final int SEAL_STATE_ABNORMAL_TIME_OUT_OF_INVALIDITY = 7;

    private byte[] signatureContent;
    /**
     * 证书链离线吊销
     */
    public static final int ERROR_CERT_OFFLINE_REVOCATION = -1610149838;
    /**
     * 证书链不可信，只校验到中间证书，无CFCA根证书链信息
     */
    public static final int ERROR_CERT_PARTIAL_CHAIN = -1610149837;
    /**
     * 证书格式不正确
     */
    public static final int ERROR_ASN1_DECODE_FAILED = -1610149823;
    /**
     * 证书用法错误不满足数字签名或者用在加密签名
     */
    public static final int ERROR_INVALID_KEY_USAGE = -1610145759;

    /**
     * Captures the text between the first ':' and the next '+' as the compact date-time, and
     * everything after that '+' as the zone.
     */
    private static final Pattern TIME_PATTERN = Pattern.compile(":(.*?)\\+(.*)");
    private static final String TIME_ZONE_END = "'00'";
    private static final String TIME_PATTERN_ORI = "yyyy/MM/dd HH:mm:ss z";

    public VerifySignatureResult() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * 获取联系信息
     *
     * @return 联系信息
     */
    public String getAutherContact() {
        return autherContact;
    }

    /**
     * 获取签名者证书
     */
    public CFCACertificate getCertificate() {
        return certificate;
    }

    /**
     * 获取位置信息
     *
     * @return 位置信息
     */
    public String getLocation() {
        return location;
    }

    /**
     * 获取签名原因
     *
     * @return 签名原因
     */
    public String getReason() {
        return reason;
    }

    /**
     * 获取签章状态
     *
     * @return 签章状态
     */
    public int getSealState() {
        // Checks run in the order signature, certificate chain, time, and the first one that fails
        // decides the state. For example, signValidate 1 with certValidate
        // ERROR_CERT_PARTIAL_CHAIN gives SEAL_STATE_ABNORMAL_CERT_CHAIN, and signValidate 0 gives
        // SEAL_STATE_INVALID whatever the other fields hold.
        if (this.isSignatureValid()) {
            if (this.isCertificateValid()) {
                if (this.isTimeValidate()) {
                    return SEAL_STATE_VALID;
                }
                return SEAL_STATE_ABNORMAL_TIME_OUT_OF_INVALIDITY;
            }
            switch (getVerifyCertificateChainError()) {
                case ERROR_CERT_OFFLINE_REVOCATION: {
                    return SEAL_STATE_ABNORMAL_CERT_REVOCATION;
                }
                case ERROR_CERT_PARTIAL_CHAIN: {
                    return SEAL_STATE_ABNORMAL_CERT_CHAIN;
                }
                case ERROR_ASN1_DECODE_FAILED: {
                    return SEAL_STATE_ABNORMAL_CERT_FORMAT;
                }
                case ERROR_INVALID_KEY_USAGE: {
                    return SEAL_STATE_ABNORMAL_CERT_KEY_USAGE;
                }
                // Any chain code not listed above, negative or positive, falls into
                // SEAL_STATE_ABNORMAL_CERT_OTHERS.
                default:
                    return SEAL_STATE_ABNORMAL_CERT_OTHERS;
            }
        }
        return VerifySignatureResult.SEAL_STATE_INVALID;
    }

    /**
     * 获取签名者
     *
     * @return 签名者
     */
    public String getSignAuther() {
        // Returns an empty string, not null, when no certificate was parsed.
        return certificate != null ? certificate.getSubjectDN() : "";
    }

    /**
     * 获取签名时间。格式为  "yyyy/MM/dd HH:mm:ss z"
     *
     * @return 签名时间
     */
    public String getSignTime() {
        return signTime;
    }

    /**
     * 签名原文
     *
     * @return 签名原文
     */
    public byte[] getSignatureContent() {
        return signatureContent;
    }

    /**
     * 获取时间戳信息
     *
     * @return 时间戳信息
     */
    public CFCATimestampInfo getTsInfo() {
        return tsInfo;
    }

    /**
     * 证书链验证详细结果
     *
     * @return 详细结果
     */
    public int getVerifyCertificateChainError() {
        return certValidate;
    }

    /**
     * 获取证书有效性
     *
     * @return 证书有效性
     */
    public boolean isCertificateValid() {
        return certValidate == 0;
    }

    /**
     * 获取签名有效性
     *
     * @return 签名有效性
     */
    public boolean isSignatureValid() {
        return signValidate == 1;
    }

    /**
     * True when the sign time falls inside the certificate's validity period, with both bounds
     * included. A missing sign time, a missing certificate or a time that cannot be parsed all
     * count as valid, so only a time that parses and lies outside the period fails.
     */
    public boolean isTimeValidate() {
        if (TextUtils.isEmpty(signTime) || certificate == null) {
            return true;
        }
        Date notBefore = certificate.getNotBefore();
        Date notAfter = certificate.getNotAfter();
        // A new formatter on each call, because SimpleDateFormat keeps parsing state and is not
        // meant to be shared between threads.
        DateFormat sdf = new SimpleDateFormat(TIME_PATTERN_ORI);
        // Drops the quotes that setSignTime keeps in the zone, so a zone such as +08'00' becomes
        // +0800 before parsing.
        String formatSignTime = signTime.replaceAll("'", "");
        try {
            Date signDate = sdf.parse(formatSignTime);
            return notBefore.getTime() <= signDate.getTime() && signDate.getTime() <= notAfter.getTime();
        } catch (ParseException e) {
            return true;
        }
    }

    void setAutherContact(byte[] autherContact) {
        this.autherContact = DisplayUtils.bytesToString(autherContact);
    }

    void setCertValidate(int certValidate) {
        this.certValidate = certValidate;
    }

    /**
     * A certificate that fails to parse leaves the field null instead of throwing, since the
     * CFCACertificateImpl constructor throws on a nonzero parse result.
     */
    void setCertificate(byte[] certificate) {
        CFCACertificate cert;
        try {
            cert = new CFCACertificateImpl(certificate);
        } catch (Exception e) {
            cert = null;
        }
        this.certificate = cert;
    }

    void setLocation(byte[] location) {
        this.location = DisplayUtils.bytesToString(location);
    }

    public void setReason(byte[] reason) {
        this.reason = DisplayUtils.bytesToString(reason);
    }

    /**
     * Normalizes the raw time bytes into "yyyy/MM/dd HH:mm:ss +zone". No pattern match or any
     * exception while decoding or reformatting leaves an empty string, which isTimeValidate treats
     * as valid.
     */
    void setSignTime(byte[] signTime) {
        try {
            String timeStr = new String(signTime, "UTF-8");
            Matcher matcher = TIME_PATTERN.matcher(timeStr);
            if (matcher.find()) {
                String dateTime = matcher.group(1);
                String zone = matcher.group(2);
                String formatTime = DisplayUtils.formatDate(
                        DisplayUtils.parseDate(dateTime, "yyyyMMddHHmmss"), "yyyy/MM/dd HH:mm:ss");
                // Keeps the hour part of the zone and forces the minutes to '00': for the zone
                // 08'30', the last four characters are replaced, giving 08'00'.
                if (!zone.endsWith(TIME_ZONE_END)) {
                    // 时区的分钟部分统一替换为 '00'
                    zone = zone.substring(0, zone.length() - TIME_ZONE_END.length()) + TIME_ZONE_END;
                }
                this.signTime = formatTime + " +" + zone;
            } else {
                this.signTime = "";
            }
        } catch (Exception e) {
            this.signTime = "";
        }
    }

    void setSignValidate(int signValidate) {
        this.signValidate = signValidate;
    }

    void setSignatureContent(byte[] signatureContent) {
        this.signatureContent = signatureContent;
    }

    /**
     * Builds a fresh timestamp info object on each call and replaces any earlier one.
     */
    public void setTsInfo(int status, byte[] timeHashCode, String signTime, long timeStamp) {
        CFCATimestampInfo info = new CFCATimestampInfo();
        info.setStatus(status);
        info.setSignTime(signTime);
        info.setTimeHashCode(timeHashCode);
        info.setTimeStamp(timeStamp);
        this.tsInfo = info;
    }

    public String toString() {
        return "VerifySignatureResult{" +
                "reason='" + reason + '\'' +
                ", location='" + location + '\'' +
                ", signTime='" + signTime + '\'' +
                ", signValidate=" + signValidate +
                ", certValidate=" + certValidate +
                ", autherContact='" + autherContact + '\'' +
                ", certificate=" + certificate +
                ", tsInfo=" + tsInfo +
                '}';
    }

    public static final Creator<VerifySignatureResult> CREATOR = new Creator<VerifySignatureResult>() {
        @Override
        public VerifySignatureResult createFromParcel(Parcel source) {
            return new VerifySignatureResult(source);
        }

        @Override
        public VerifySignatureResult[] newArray(int size) {
            return new VerifySignatureResult[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    protected VerifySignatureResult(Parcel in) {
        this.reason = in.readString();
        this.location = in.readString();
        this.signTime = in.readString();
        this.signValidate = in.readInt();
        this.certValidate = in.readInt();
        this.autherContact = in.readString();
        this.signatureContent = in.createByteArray();
        this.certificate = in.readParcelable(CFCACertificate.class.getClassLoader());
        this.tsInfo = in.readParcelable(CFCATimestampInfo.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reason);
        dest.writeString(this.location);
        dest.writeString(this.signTime);
        dest.writeInt(this.signValidate);
        dest.writeInt(this.certValidate);
        dest.writeString(this.autherContact);
        dest.writeByteArray(this.signatureContent);
        dest.writeParcelable(this.certificate, flags);
        dest.writeParcelable(this.tsInfo, flags);
    }
}
