/*
 * Abstract adapter contract: subclasses read one value from an x9.a_2 reader and write a value to
 * an x9.c_2 writer.
 */
package app.serialization;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class JsonAdapter2 {
   public abstract Object read(x9.a_2 reader) throws MalformedURLException, UnknownHostException, x9.d_2;

   public abstract void write(x9.c_2 writer, Object value) throws IOException;
}
