/*
 * Single factory method that produces an m_2 from a zf.b_2 and an ef.a_2.
 */
package sf;

public interface o_2 {
    m_2 f(zf.b_2 fileData, ef.a_2 superClass);
}
