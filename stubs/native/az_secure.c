/*
 * Stand-in for the project's native library "az_secure", which the first commit lacks.
 *
 * It implements the one native method that com.pririnia.utils.SecureKey declares,
 * stringEncAes64(), and returns a key made at random once on this machine and kept there:
 * on the first call 32 random characters (letters and digits, from /dev/urandom) are written
 * to $HOME/.az_secure/aes64.key (or, without a usable $HOME, to the JVM's java.io.tmpdir),
 * readable by the user alone; every later call, in any process, returns the same text.
 * No key is written in any source. 32 ASCII characters make a 256-bit AES key, which is what
 * AppPreference builds from it (after Constants' letter swaps), so preferences encrypt and
 * decrypt for real across runs.
 *
 * Built by the project's build with gcc into libaz_secure.so, put on java.library.path.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define KEY_LEN 32

static const char ALPHABET[] =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

/* Directory that holds the key: $HOME/.az_secure, else <java.io.tmpdir>/az_secure-<uid>. */
static int key_dir(JNIEnv *env, char *out, size_t size) {
    const char *home = getenv("HOME");
    struct stat st;
    if (home != NULL && home[0] != '\0' && stat(home, &st) == 0 && S_ISDIR(st.st_mode)
            && access(home, W_OK) == 0) {
        snprintf(out, size, "%s/.az_secure", home);
        return 0;
    }
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return -1;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) return -1;
    jstring name = (*env)->NewStringUTF(env, "java.io.tmpdir");
    jstring tmp = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    if (tmp == NULL || (*env)->ExceptionCheck(env)) return -1;
    const char *tmpdir = (*env)->GetStringUTFChars(env, tmp, NULL);
    snprintf(out, size, "%s/az_secure-%d", tmpdir, (int) getuid());
    (*env)->ReleaseStringUTFChars(env, tmp, tmpdir);
    return 0;
}

static int read_key(const char *path, char *key) {
    int fd = open(path, O_RDONLY);
    if (fd < 0) return -1;
    ssize_t n = read(fd, key, KEY_LEN);
    close(fd);
    if (n != KEY_LEN) return -1;
    for (int i = 0; i < KEY_LEN; i++) {
        if (strchr(ALPHABET, key[i]) == NULL || key[i] == '\0') return -1;
    }
    key[KEY_LEN] = '\0';
    return 0;
}

static int make_key(char *key) {
    int fd = open("/dev/urandom", O_RDONLY);
    if (fd < 0) return -1;
    int filled = 0;
    while (filled < KEY_LEN) {
        unsigned char raw[64];
        ssize_t n = read(fd, raw, sizeof raw);
        if (n <= 0) { close(fd); return -1; }
        /* 248 is the largest multiple of 62 up to 256; bytes at or above it are dropped so that
         * every character is equally likely. */
        for (ssize_t i = 0; i < n && filled < KEY_LEN; i++) {
            if (raw[i] < 248) key[filled++] = ALPHABET[raw[i] % 62];
        }
    }
    close(fd);
    key[KEY_LEN] = '\0';
    return 0;
}

/* Returns the kept key, making and keeping it on first call. Concurrent first calls agree:
 * the new key goes to a temporary file that is linked into place only if no key is there yet. */
static int load_or_create(JNIEnv *env, char *key) {
    char dir[PATH_MAX - 64], path[PATH_MAX], tmp[PATH_MAX];
    if (key_dir(env, dir, sizeof dir) != 0) return -1;
    if (mkdir(dir, 0700) != 0 && errno != EEXIST) return -1;
    snprintf(path, sizeof path, "%s/aes64.key", dir);
    if (read_key(path, key) == 0) return 0;

    if (make_key(key) != 0) return -1;
    snprintf(tmp, sizeof tmp, "%s/aes64.key.%d", dir, (int) getpid());
    int fd = open(tmp, O_WRONLY | O_CREAT | O_TRUNC, 0600);
    if (fd < 0) return -1;
    if (write(fd, key, KEY_LEN) != KEY_LEN) { close(fd); unlink(tmp); return -1; }
    fsync(fd);
    close(fd);
    int linked = link(tmp, path);
    unlink(tmp);
    if (linked != 0 && errno != EEXIST) return -1;
    /* Whoever linked first wins; read back what is kept. */
    return read_key(path, key);
}

JNIEXPORT jstring JNICALL
Java_com_pririnia_utils_SecureKey_stringEncAes64(JNIEnv *env, jobject thiz) {
    (void) thiz;
    char key[KEY_LEN + 1];
    if (load_or_create(env, key) != 0) {
        jclass ex = (*env)->FindClass(env, "java/lang/IllegalStateException");
        if (ex != NULL) (*env)->ThrowNew(env, ex, "az_secure: cannot read or create the key file");
        return NULL;
    }
    return (*env)->NewStringUTF(env, key);
}
