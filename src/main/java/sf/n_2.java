/*
 * Companion callback interface whose n method returns an m_2 for nested calls.
 */
package sf;

public interface n_2 {
    void c();

    void e(zf.b_2 annotations, zf.f_2 constantValue);

    void g(eg.f_2 annotations);

    void l(Object constantValue);

    m_2 n(zf.b_2 name);
}
