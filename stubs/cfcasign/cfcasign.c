/*
 * Stand-in for the native library cfcaSign (libcfcaSign.so) of the bundled PDF library
 * com.lorvatix.mobile.pdfreader, which can't be had; written from its Java callers
 * (core.CFCAPDFDocument and signature.impl.CFCACertificateImpl).
 *
 * It opens the file (a PDF: "%PDF-" near its start), counts the pages from the file itself (its
 * page objects, "/Type /Page"; where those are packed into object streams, the page tree's
 * largest /Count), takes each page's size from its /MediaBox (else the first /MediaBox of the
 * file, else A4), renders every page plain white into the Bitmap the Java side passes, and
 * answers as a document with no password, no signature widgets and no fixed widget areas.
 * parseCertificate can't parse and answers the certificate format error, so CFCACertificateImpl
 * throws as on any bad certificate.
 *
 * Built by stubs/cfcasign/build.sh into target/native/libcfcaSign.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    int count;
    int current;
    float *width;
    float *height;
} Document;

static const char *find(const char *from, const char *end, const char *word) {
    size_t n = strlen(word);
    for (const char *p = from; p + n <= end; p++) {
        if (memcmp(p, word, n) == 0) {
            return p;
        }
    }
    return NULL;
}

static const char *rfind(const char *start, const char *from, const char *word) {
    size_t n = strlen(word);
    for (const char *p = from - n; p >= start; p--) {
        if (memcmp(p, word, n) == 0) {
            return p;
        }
    }
    return NULL;
}

static int is_space(char c) {
    return c == ' ' || c == '\r' || c == '\n' || c == '\t' || c == '\f' || c == '\0';
}

static int is_name_char(char c) {
    return !is_space(c) && strchr("/[]<>()%{}", c) == NULL;
}

/* Reads "[x1 y1 x2 y2]" after a /MediaBox key into width and height; 0 when it isn't there. */
static int media_box(const char *p, const char *end, float *w, float *h) {
    char box[128];
    float x1, y1, x2, y2;
    size_t n = end - p < (long) sizeof(box) - 1 ? (size_t) (end - p) : sizeof(box) - 1;
    memcpy(box, p, n);
    box[n] = '\0';
    if (sscanf(box, " [ %f %f %f %f ]", &x1, &y1, &x2, &y2) != 4 || x2 == x1 || y2 == y1) {
        return 0;
    }
    *w = x2 > x1 ? x2 - x1 : x1 - x2;
    *h = y2 > y1 ? y2 - y1 : y1 - y2;
    return 1;
}

static Document *parse(const char *data, long size) {
    const char *end = data + size;
    const char *header = find(data, data + (size < 1024 ? size : 1024), "%PDF-");
    if (header == NULL) {
        return NULL;
    }
    float defaultW = 595, defaultH = 842;
    const char *box = find(data, end, "/MediaBox");
    if (box != NULL) {
        media_box(box + 9, end, &defaultW, &defaultH);
    }
    Document *doc = calloc(1, sizeof(Document));
    int capacity = 0;
    for (const char *p = find(data, end, "/Type"); p != NULL; p = find(p + 5, end, "/Type")) {
        const char *q = p + 5;
        while (q < end && is_space(*q)) {
            q++;
        }
        if (end - q < 6 || memcmp(q, "/Page", 5) != 0 || is_name_char(q[5])) {
            continue;
        }
        if (doc->count == capacity) {
            capacity = capacity ? capacity * 2 : 16;
            doc->width = realloc(doc->width, capacity * sizeof(float));
            doc->height = realloc(doc->height, capacity * sizeof(float));
        }
        const char *objStart = rfind(data, p, " obj");
        const char *objEnd = find(p, end, "endobj");
        const char *from = objStart != NULL ? objStart : p;
        const char *to = objEnd != NULL ? objEnd : end;
        const char *pageBox = find(from, to, "/MediaBox");
        float w = defaultW, h = defaultH;
        if (pageBox != NULL) {
            media_box(pageBox + 9, to, &w, &h);
        }
        doc->width[doc->count] = w;
        doc->height[doc->count] = h;
        doc->count++;
    }
    if (doc->count == 0) {
        int pages = 0;
        for (const char *p = find(data, end, "/Count"); p != NULL; p = find(p + 6, end, "/Count")) {
            int n = (int) strtol(p + 6, NULL, 10);
            pages = n > pages ? n : pages;
        }
        if (pages > 0) {
            doc->width = malloc(pages * sizeof(float));
            doc->height = malloc(pages * sizeof(float));
            for (int i = 0; i < pages; i++) {
                doc->width[i] = defaultW;
                doc->height[i] = defaultH;
            }
            doc->count = pages;
        }
    }
    return doc;
}

/* The open document of a CFCAPDFDocument (its field globals); NULL once it is closed. */
static Document *document(JNIEnv *env, jobject thiz) {
    jfieldID globals = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, thiz), "globals", "J");
    return (Document *) (intptr_t) (*env)->GetLongField(env, thiz, globals);
}

#define DOC_METHOD(type, name) JNIEXPORT type JNICALL Java_com_lorvatix_mobile_pdfreader_core_CFCAPDFDocument_##name

DOC_METHOD(jlong, openDocumentInternal)(JNIEnv *env, jobject thiz, jstring path) {
    if (path == NULL) {
        return 0;
    }
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(name, "rb");
    (*env)->ReleaseStringUTFChars(env, path, name);
    if (file == NULL) {
        return 0;
    }
    fseek(file, 0, SEEK_END);
    long size = ftell(file);
    fseek(file, 0, SEEK_SET);
    char *data = malloc(size > 0 ? size : 1);
    long read = (long) fread(data, 1, size, file);
    fclose(file);
    Document *doc = read == size ? parse(data, size) : NULL;
    free(data);
    return (jlong) (intptr_t) doc;
}

DOC_METHOD(void, closeDocumentInternal)(JNIEnv *env, jobject thiz, jlong globals) {
    Document *doc = (Document *) (intptr_t) globals;
    free(doc->width);
    free(doc->height);
    free(doc);
}

DOC_METHOD(jboolean, needsPasswordInternal)(JNIEnv *env, jobject thiz) {
    return JNI_FALSE;
}

DOC_METHOD(jboolean, verifyPasswordInternal)(JNIEnv *env, jobject thiz, jstring password) {
    return JNI_TRUE;
}

DOC_METHOD(jint, getPageCountsInternal)(JNIEnv *env, jobject thiz) {
    Document *doc = document(env, thiz);
    return doc == NULL ? 0 : doc->count;
}

DOC_METHOD(void, gotoPageInternal)(JNIEnv *env, jobject thiz, jint page) {
    Document *doc = document(env, thiz);
    if (doc != NULL && page >= 0 && page < doc->count) {
        doc->current = page;
    }
}

DOC_METHOD(jfloat, getPageWidthInternal)(JNIEnv *env, jobject thiz) {
    Document *doc = document(env, thiz);
    return doc == NULL ? 0 : doc->width[doc->current];
}

DOC_METHOD(jfloat, getPageHeightInternal)(JNIEnv *env, jobject thiz) {
    Document *doc = document(env, thiz);
    return doc == NULL ? 0 : doc->height[doc->current];
}

DOC_METHOD(jfloat, getOriginalPageWidthInternal)(JNIEnv *env, jobject thiz) {
    Document *doc = document(env, thiz);
    return doc == NULL ? 0 : doc->width[doc->current];
}

DOC_METHOD(jfloat, getOriginalPageHeightInternal)(JNIEnv *env, jobject thiz) {
    Document *doc = document(env, thiz);
    return doc == NULL ? 0 : doc->height[doc->current];
}

DOC_METHOD(jobjectArray, getFixedWidgetAreaInternal)(JNIEnv *env, jobject thiz, jint page, jfloat ratio) {
    return NULL;
}

DOC_METHOD(jint, passClickEventInternal)(JNIEnv *env, jobject thiz, jint page, jfloat x, jfloat y) {
    return 0;
}

/* A plain page: the whole bitmap is painted white through Bitmap.eraseColor. */
DOC_METHOD(jboolean, renderPageInternal)(JNIEnv *env, jobject thiz, jobject bitmap, jint x, jint y,
                                         jint width, jint height, jint pageW, jint pageH) {
    jmethodID erase = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bitmap), "eraseColor", "(I)V");
    (*env)->CallVoidMethod(env, bitmap, erase, (jint) 0xFFFFFFFF);
    return (*env)->ExceptionCheck(env) ? JNI_FALSE : JNI_TRUE;
}

DOC_METHOD(jobjectArray, getSignatureWidgetsInternal)(JNIEnv *env, jobject thiz, jint page, jfloat pageW, jfloat pageH) {
    return NULL;
}

/* VerifySignatureResult.ERROR_ASN1_DECODE_FAILED: the stand-in reads no certificate. */
JNIEXPORT jint JNICALL Java_com_lorvatix_mobile_pdfreader_signature_impl_CFCACertificateImpl_parseCertificate(
        JNIEnv *env, jobject thiz, jbyteArray derCode) {
    return -1610149823;
}
