/*
 * Three public mutable fields; T is fixed for each call by a subclass such as ActiveTypeResponse.
 */
package unnamed;

/** The envelope of the face verification server's answers: code ("0" = success), msg and result. */
public class BaseResponse<T> {
    public String code;
    public String msg;
    public T result;
}
