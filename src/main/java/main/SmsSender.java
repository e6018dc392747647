/*
 * Background job that sends one SMS through the wireless messaging API. It opens a
 * MessageConnection on the destination, fills a text message and sends it. It then shows a success
 * or failure dialog through GameCanvasBase and closes the connection whatever the outcome.
 */
package main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import unnamed.GameCanvasBase;

final class SmsSender implements Runnable {
	private final String address;

	private final String text;

	SmsSender(final String destAddress, final String message) {
		super();
		this.address = destAddress;
		this.text = message;
	}

	public final void run() {
		MessageConnection smsconn = null;

		try {
			// The same string serves as the Connector URL and the message address, so it must be a
			// URL the platform accepts for message connections.
			smsconn = (MessageConnection) Connector.open(address);
			final TextMessage textMessage = (TextMessage) smsconn
					.newMessage(MessageConnection.TEXT_MESSAGE);
			textMessage.setAddress(address);
			textMessage.setPayloadText(text);
			System.out.println(text);
			smsconn.send(textMessage);
			GameCanvasBase.showMessageDialog("Đã gửi tin nhắn. Xin thoát ứng dụng và chờ giây phút để có tin nhắn phản hồi.");

		} catch (Exception e) {
			System.out.println("Send Fail!");
			GameCanvasBase.showMessageDialog("Tin nhắn gửi không thành công");

		}

		// Runs after both outcomes; smsconn stays null only when Connector.open itself failed.
		try {
			if (smsconn != null) {
				smsconn.close();
			}
		} catch (IOException e) {
			System.out.println("error close: " + e);
		}
	}
}
