// Stands in for a string-builder helper the shrinker lifted out of data-class toString methods
// (StringBuilder(a).append(b)...), under the name the code calls: begin starts a builder with
// five strings and hands it back for further appends.
package app.text;

public final class StringAppender {
    private StringAppender() {
    }

    public static StringBuilder begin(String s0, String s1, String s2, String s3, String s4) {
        StringBuilder sb = new StringBuilder();
        sb.append(s0);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb;
    }
}
