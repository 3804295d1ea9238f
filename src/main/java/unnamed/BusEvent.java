/*
 * Carries an event's type and status for the event bus; of the two, only the type can be read
 * back.
 */
package unnamed;

/** An event posted on the EventBus: a type (e.g. "islogin") and a status. */
public class BusEvent {
    private String status;
    private String type;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
