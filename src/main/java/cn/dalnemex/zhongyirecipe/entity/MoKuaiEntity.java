/*
 * Serializable holder of four int values with plain getters and setters.
 */
package cn.dalnemex.zhongyirecipe.entity;

import java.io.Serializable;

public class MoKuaiEntity implements Serializable{
	/**
	 * A fixed serialVersionUID lets Java serialization match saved instances to this class without
	 * deriving an id from its members.
	 */
	private static final long serialVersionUID = 1L;
	private int iv_1;
	private int iv_2;
	private int channel;
	private int mark;
	
	public int getMark() {
		return mark;
	}
	public void setMark(int mark) {
		this.mark = mark;
	}
	public int getChannel() {
		return channel;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	public int getIv_1() {
		return iv_1;
	}
	public void setIv_1(int iv_1) {
		this.iv_1 = iv_1;
	}
	public int getIv_2() {
		return iv_2;
	}
	public void setIv_2(int iv_2) {
		this.iv_2 = iv_2;
	}
	
}
