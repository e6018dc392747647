package org.microemu.cldc.sms;

import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Stand-in for the phone's SMS device, found by the runtime for "sms://"
 * addresses. It sends nothing: each message is printed and kept in SENT as
 * {address, text}.
 */
public class Connection implements ClosedConnection {

	public static final Vector SENT = new Vector();

	public javax.microedition.io.Connection open(String name) {
		return new MessageConnection() {
			public Message newMessage(String type) {
				return new TextMessage() {
					private String address;
					private String text;

					public String getAddress() {
						return address;
					}

					public void setAddress(String address) {
						this.address = address;
					}

					public String getPayloadText() {
						return text;
					}

					public void setPayloadText(String text) {
						this.text = text;
					}
				};
			}

			public void send(Message message) {
				String text = ((TextMessage) message).getPayloadText();
				System.out.println("SMS to " + message.getAddress() + ": " + text);
				SENT.addElement(new String[] { message.getAddress(), text });
			}

			public void close() {
			}
		};
	}
}
