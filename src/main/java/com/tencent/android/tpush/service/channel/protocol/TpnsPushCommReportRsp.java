/*
 * A Jce-serializable response struct that carries a single byte, padding, defaulting to 0. writeTo
 * and readFrom both use tag 0 for that byte, so the two must keep the same tag to round-trip.
 * Equality compares only padding. hashCode prints a stack trace and returns 0 for every instance.
 */
package com.tencent.android.tpush.service.channel.protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * TPNSserver返回消息
 */
public final class TpnsPushCommReportRsp extends JceStruct implements Cloneable {

	public TpnsPushCommReportRsp() {
	}
	
    public TpnsPushCommReportRsp(byte padding) {
        this.padding = padding;
    }

    public String className() {
        return "TPNS_CLIENT_PROTOCOL.TpnsPushCommReportRsp";
    }

    public String fullClassName() {
        return "com.tencent.android.tpush.service.channel.protocol.TpnsPushCommReportRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            // The only field is a primitive, so the shallow copy from Object.clone is a full copy;
            // if the exception is caught, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(padding, "padding");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(padding, false);
    }

    public boolean equals(Object o) {
        if (!(o instanceof TpnsPushCommReportRsp)) {
            return false;
        }
        TpnsPushCommReportRsp t = (TpnsPushCommReportRsp) o;
        return (
                JceUtil.equals(padding, t.padding)
                );
    }

    public int hashCode() {
        try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed along with the tag, and true marks tag 0 as required in the
        // incoming stream.
        this.padding = _is.read(this.padding, 0, true);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(padding, 0);
    }
    
    public byte getPadding() {
        return padding;
    }

    public void setPadding(byte padding) {
        this.padding = padding;
    }

    /**
     * 填充字段
     */
    public byte padding = (byte)0;
    
}
