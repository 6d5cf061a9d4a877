/*
 * Wraps one DER-encoded certificate: the constructor passes the bytes to the native
 * parseCertificate and, on success, keeps the bytes and their Base64 form. The remaining fields
 * have only private @Keep setters, and the Java code in this class never calls them. Those setters
 * convert seconds to milliseconds and integer codes to enums. A Parcel round trip restores every
 * field directly, without calling the native parser.
 */
package com.lorvatix.mobile.pdfreader.signature.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.Keep;

import com.lorvatix.mobile.pdfreader.util.log.Logger;
import com.lorvatix.mobile.pdfreader.signature.CERT_TYPE;
import com.lorvatix.mobile.pdfreader.signature.CFCACertificate;
import com.lorvatix.mobile.pdfreader.signature.KEY_USAGE;

import java.util.Date;

public class CFCACertificateImpl implements Parcelable, CFCACertificate {
    private String serialNumber;
    private String issuerDN;
    private long notBefore;
    private long notAfter;
    private String subjectDN;
    private String subjectCN;
    private byte[] derCode;
    private CERT_TYPE certType;
    private KEY_USAGE keyUsage;
    private String certEncode;

    /**
     * Throws RuntimeException on any nonzero parse result, so a half-built object is never
     * returned; VerifySignatureResult catches this and stores a null certificate.
     */
    public CFCACertificateImpl(byte[] data) {
        int err = parseCertificate(data);
        if (err != 0) {
            Logger.warn("ContentValues", "derCode error");
            throw new RuntimeException("Parse certificate failed");
        }

        // These two fields are set only after a successful parse.
        setDerCode(data);
        setCertEncode(Base64.encodeToString(data, Base64.NO_WRAP));
    }

    /**
     * Maps by enum ordinal: any code that is not the ordinal of RSA1024 or RSA2048, including
     * negative or out-of-range values, becomes SM2.
     */
    private CERT_TYPE toCertType(int match) {
        if (match == CERT_TYPE.RSA1024.ordinal()) {
            return CERT_TYPE.RSA1024;
        } else if (match == CERT_TYPE.RSA2048.ordinal()){
            return CERT_TYPE.RSA2048;
        }else{
            return CERT_TYPE.SM2;
        }
    }

    /**
     * Uses the same ordinal mapping, and every unmatched code, for example -1 or 99, becomes
     * USAGE_SIGN_AND_ENCRYPT.
     */
    private KEY_USAGE toKeyUsage(int match) {
        if (match == KEY_USAGE.USAGE_NONE.ordinal()) {
            return KEY_USAGE.USAGE_NONE;
        } else if (match == KEY_USAGE.USAGE_SIGN.ordinal()) {
            return KEY_USAGE.USAGE_SIGN;
        } else if (match == KEY_USAGE.USAGE_ENCRYPT.ordinal()) {
            return KEY_USAGE.USAGE_ENCRYPT;
        } else {
            return KEY_USAGE.USAGE_SIGN_AND_ENCRYPT;
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Date getNotBefore() {
        // Returns a new Date on each call, built from the milliseconds stored by setNotBefore.
        return new Date(notBefore);
    }

    @Override
    public Date getNotAfter() {
        return new Date(notAfter);
    }

    @Override
    public String getSubjectDN() {
        return subjectDN;
    }

    @Keep
    private void setzValue(byte[] zValue) {
    }

    @Keep
    private void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Keep
    private void setIssuerDN(String issuer) {
        this.issuerDN = issuer;
    }

    @Keep
    private void setNotBefore(long notBefore) {
        // Takes seconds and stores milliseconds, so 1000 seconds becomes 1000000; getNotBefore
        // relies on this scaling.
        this.notBefore = notBefore * 1000; // unix timestamp
    }

    @Keep
    private void setNotAfter(long notAfter) {
        this.notAfter = notAfter * 1000;   // unix timestamp
    }

    @Keep
    private void setSubjectDN(String subjectDN) {
        this.subjectDN = subjectDN;
    }

    @Keep
    private void setSubjectCN(String subjectCN) {
        this.subjectCN = subjectCN;
    }

    @Keep
    private void setDerCode(byte[] derCode) {
        this.derCode = derCode;
    }

    @Keep
    private void setCertType(int certType) {
        this.certType = toCertType(certType);
    }

    @Keep
    private void setKeyUsage(int keyUsage) {
        this.keyUsage = toKeyUsage(keyUsage);
    }

    /**
     * @param derCode der编码格式的证书
     * @return 解析结果：0x00000000=解析成功;其它值=解析失败
     */
    private native int parseCertificate(byte[] derCode);

    @Keep
    private void setCertEncode(String certEncode) {
        this.certEncode = certEncode;
    }

    @Override
    public String toString() {
        return "CFCACertificateImpl{" +
                "serialNumber='" + serialNumber + '\'' +
                ", issuerDN='" + issuerDN + '\'' +
                ", notBefore=" + notBefore +
                ", notAfter=" + notAfter +
                ", subjectDN='" + subjectDN + '\'' +
                ", subjectCN='" + subjectCN + '\'' +
                ", certType=" + certType +
                ", usage=" + keyUsage +
                '}';
    }

    static {
        // Runs when the class is first initialized, before any instance can call parseCertificate;
        // if the library cannot be loaded, the class fails to initialize.
        System.loadLibrary("cfcaSign");
    }

    public static final Creator<CFCACertificateImpl> CREATOR = new Creator<CFCACertificateImpl>() {
        @Override
        public CFCACertificateImpl createFromParcel(Parcel source) {
            return new CFCACertificateImpl(source);
        }

        @Override
        public CFCACertificateImpl[] newArray(int size) {
            return new CFCACertificateImpl[size];
        }
    };

    /**
     * Restores the fields directly, without the native parse, and the read order must match
     * writeToParcel exactly.
     */
    protected CFCACertificateImpl(Parcel in) {
        this.certEncode = in.readString();
        this.serialNumber = in.readString();
        this.issuerDN = in.readString();
        this.notBefore = in.readLong();
        this.notAfter = in.readLong();
        this.subjectDN = in.readString();
        this.subjectCN = in.readString();
        this.derCode = in.createByteArray();
        int tmpCertType = in.readInt();
        // -1 is the marker that writeToParcel uses for a null enum, and any other value is taken
        // as an ordinal, so reordering the enum constants changes what older parcels decode to.
        this.certType = tmpCertType == -1 ? null : CERT_TYPE.values()[tmpCertType];
        int tmpKeyUsage = in.readInt();
        this.keyUsage = tmpKeyUsage == -1 ? null : KEY_USAGE.values()[tmpKeyUsage];
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.certEncode);
        dest.writeString(this.serialNumber);
        dest.writeString(this.issuerDN);
        dest.writeLong(this.notBefore);
        dest.writeLong(this.notAfter);
        dest.writeString(this.subjectDN);
        dest.writeString(this.subjectCN);
        dest.writeByteArray(this.derCode);
        dest.writeInt(this.certType == null ? -1 : this.certType.ordinal());
        dest.writeInt(this.keyUsage == null ? -1 : this.keyUsage.ordinal());
    }
}
