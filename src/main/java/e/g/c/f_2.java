/*
 * Null-check and equality helpers that throw NullPointerException with stack traces trimmed of
 * this class's own frames, so the top frame is the caller's. b throws with a short message, c goes
 * through h and d to name the calling method, and f does the trimming for any given class name.
 */
package e.g.c;

import java.util.Arrays;

public class f_2 {


    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }


    public static void b(Object value, String paramName) {
        if (value == null) {
            NullPointerException npe = new NullPointerException(paramName + " must not be null");
            e(npe);
            throw npe;
        }
    }

    public static void c(Object o, String paramName) {
        if (o == null) {
            h(paramName);
        }
    }

    public static String d(String paramName) {
        // Index 4 skips getStackTrace, d, h and c, so when reached through c the message names c's
        // caller; a direct call to h names one frame further up.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        return "Parameter specified as non-null is null: " +
                "method " + className + "." + methodName +
                ", parameter " + paramName;
    }


    public static <T extends Throwable> T e(T exception) {
        return f(exception, f_2.class.getName());
    }

    public static <T extends Throwable> T f(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        // Stays -1 when no frame matches, so the copy below keeps the whole trace.
        int lastIntrinsic = -1;
        for (int i = 0; i < size; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        // Example: frames [f_2, f_2, Caller, Main] give lastIntrinsic 1, so only [Caller, Main]
        // remain; any frames above the class's last occurrence are dropped as well.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size));
        return throwable;
    }

    public static String g(String self, Object other) {
        return self + other;
    }


    public static void h(String paramName) {
        NullPointerException npe = new NullPointerException(d(paramName));
        e(npe);
        throw npe;
    }


}
