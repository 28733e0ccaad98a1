/*
 * Callback interface in which h returns a further m_2 and i returns an n_2, so calls can be handed
 * on to other receivers.
 */
package sf;

public interface m_2 {
    void c();

    void d(zf.f_2 name, eg.f_2 signature);

    m_2 h(zf.b_2 owner, zf.f_2 signature);

    n_2 i(zf.f_2 annotation);

    void k(zf.f_2 type, zf.b_2 constantValue, zf.f_2 typeParameters);

    void m(zf.f_2 source, Object modifiedCode);
}
