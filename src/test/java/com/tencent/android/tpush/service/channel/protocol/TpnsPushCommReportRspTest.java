/*
 * Round-trips TpnsPushCommReportRsp's padding through the JCE streams, and checks clone, equals,
 * display output and the failure when the required tag is absent.
 */
package com.tencent.android.tpush.service.channel.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import org.junit.Test;

public class TpnsPushCommReportRspTest {

	private static TpnsPushCommReportRsp roundTrip(byte padding) {
		JceOutputStream out = new JceOutputStream();
		new TpnsPushCommReportRsp(padding).writeTo(out);
		// Reading into an object that starts at 99 shows that readFrom really overwrote the field.
		TpnsPushCommReportRsp read = new TpnsPushCommReportRsp((byte) 99);
		read.readFrom(new JceInputStream(out.toByteArray()));
		return read;
	}

	@Test
	public void writesAndReadsItBack() {
		assertEquals(7, roundTrip((byte) 7).getPadding());
		// A zero is written as a ZERO-type head with no value byte, so this covers the reader's
		// second branch.
		assertEquals(0, roundTrip((byte) 0).getPadding());
		TpnsPushCommReportRsp rsp = new TpnsPushCommReportRsp((byte) 3);
		Object copy = rsp.clone();
		assertNotSame(rsp, copy);
		assertTrue(rsp.equals(copy));
		StringBuilder sb = new StringBuilder();
		rsp.display(sb, 1);
		assertEquals("\tpadding: 3\n", sb.toString());
	}

	@Test(expected = IllegalStateException.class)
	public void missingRequiredTagFails() {
		// With no bytes, the required tag is never found, and JceInputStream throws.
		new TpnsPushCommReportRsp().readFrom(new JceInputStream(new byte[0]));
	}
}
