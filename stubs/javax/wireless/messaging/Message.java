package javax.wireless.messaging;

/** Stand-in for the phone's messaging API (JSR-120): a message and its address. */
public interface Message {
	String getAddress();

	void setAddress(String address);
}
