/*
 * Runnable that sends one text message over a messaging connection opened on address, then runs
 * onSuccess. Any exception while opening, building or sending runs onFailure instead.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SmsSender implements Runnable {
	private final String address;
	private final String text;
	private final Action onSuccess;
	private final Action onFailure;

	SmsSender(String address, String text, Action onSuccess, Action onFailure) {
		this.address = address;
		this.text = text;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	public final void run() {
		try {
			MessageConnection connection = (MessageConnection) Connector.open(address);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setAddress(address);
			message.setPayloadText(text);
			connection.send(message);
			connection.close();
			onSuccess.execute();
		} catch (Exception e) {
			onFailure.execute();
		}
	}
}
