/*
 * Holds a snapshot of a room's door lock, peephole and door magnetic sensor state. Battery and
 * last-connect values are kept as strings, and online and bind flags as ints. It is Parcelable:
 * writeToParcel flattens the eighteen fields in declaration order, and the Parcel constructor,
 * called through CREATOR, reads them back in that same order. No field is parsed, checked or
 * derived from another, so each online int and its text field are set independently.
 */
package com.syvonex.sdk.remote.netroom.roomedit;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomDeviceBean implements Parcelable {

    /**
     * doorLockBattery : 门锁电量
     * doorLockOnline : 门锁是否在线
     * doorLockLastConnectTime : 门锁最后一次连接时间
     * doorLockOnlineStr : 门锁是否在线字符串
     * peepHoleBattery : 猫眼电量
     * peepHoleOnline : 猫眼是否在线
     * peepHoleOnlineStr : 猫眼是否在线字符串
     * peepHoleLastConnectTime : 猫眼最后一次连接时间
     * bindPeepHole : 是否绑定猫眼
     * bindDoorLock : 是否绑定门锁
     * bindDoorMagnetic : 是否绑定门磁
     * doorMagneticBattery : 门磁电量
     * doorMagneticOnline : 门磁是否在线
     * doorMagneticOnlineStr : 门磁是否在线字符串
     * doorMagneticSN : 门磁SN
     * doorMagneticLastConnectTime : 门磁最后一次连接时间
     * dmGateWaySN : 门磁网关SN
     * dmGateWayCode : 门磁网关编号
     */
    private String doorLockBattery;
    /**
     * Nothing in this class ties doorLockOnline to doorLockOnlineStr. Code that changes one must
     * set the other itself to keep them consistent. The same holds for the peephole and door
     * magnetic pairs.
     */
    private int doorLockOnline;
    private String doorLockLastConnectTime;
    private String doorLockOnlineStr;

    /**
     * The peephole group has the same four state values as the lock group, but its text online
     * field is declared before its last-connect time. The parcel follows this declaration order.
     */
    private String peepHoleBattery;
    private int peepHoleOnline;
    private String peepHoleOnlineStr;
    private String peepHoleLastConnectTime;
    /**
     * The three bind flags are ints rather than booleans. After the no-arg constructor each
     * reports 0 until a setter or a parcel read fills it.
     */
    private int bindPeepHole;
    private int bindDoorLock;
    private int bindDoorMagnetic;

    /**
     * Besides the state values the other groups have, the door magnetic group carries its own
     * serial and its gateway's serial and code.
     */
    private String doorMagneticBattery;
    private int doorMagneticOnline;
    private String doorMagneticOnlineStr;
    private String doorMagneticSN;
    private String doorMagneticLastConnectTime;
    private String dmGateWaySN;
    private String dmGateWayCode;

    public String getDoorLockBattery() {
        return doorLockBattery;
    }

    public void setDoorLockBattery(String doorLockBattery) {
        this.doorLockBattery = doorLockBattery;
    }

    public int getDoorLockOnline() {
        return doorLockOnline;
    }

    public void setDoorLockOnline(int doorLockOnline) {
        this.doorLockOnline = doorLockOnline;
    }

    public String getDoorLockLastConnectTime() {
        return doorLockLastConnectTime;
    }

    public void setDoorLockLastConnectTime(String doorLockLastConnectTime) {
        this.doorLockLastConnectTime = doorLockLastConnectTime;
    }

    public String getDoorLockOnlineStr() {
        return doorLockOnlineStr;
    }

    public void setDoorLockOnlineStr(String doorLockOnlineStr) {
        this.doorLockOnlineStr = doorLockOnlineStr;
    }

    public String getPeepHoleBattery() {
        return peepHoleBattery;
    }

    public void setPeepHoleBattery(String peepHoleBattery) {
        this.peepHoleBattery = peepHoleBattery;
    }

    public int getPeepHoleOnline() {
        return peepHoleOnline;
    }

    public void setPeepHoleOnline(int peepHoleOnline) {
        this.peepHoleOnline = peepHoleOnline;
    }

    public String getPeepHoleOnlineStr() {
        return peepHoleOnlineStr;
    }

    public void setPeepHoleOnlineStr(String peepHoleOnlineStr) {
        this.peepHoleOnlineStr = peepHoleOnlineStr;
    }

    public String getPeepHoleLastConnectTime() {
        return peepHoleLastConnectTime;
    }

    public void setPeepHoleLastConnectTime(String peepHoleLastConnectTime) {
        this.peepHoleLastConnectTime = peepHoleLastConnectTime;
    }

    public int getBindPeepHole() {
        return bindPeepHole;
    }

    public void setBindPeepHole(int bindPeepHole) {
        this.bindPeepHole = bindPeepHole;
    }

    public int getBindDoorLock() {
        return bindDoorLock;
    }

    public void setBindDoorLock(int bindDoorLock) {
        this.bindDoorLock = bindDoorLock;
    }

    public int getBindDoorMagnetic() {
        return bindDoorMagnetic;
    }

    public void setBindDoorMagnetic(int bindDoorMagnetic) {
        this.bindDoorMagnetic = bindDoorMagnetic;
    }

    public String getDoorMagneticBattery() {
        return doorMagneticBattery;
    }

    public void setDoorMagneticBattery(String doorMagneticBattery) {
        this.doorMagneticBattery = doorMagneticBattery;
    }

    public int getDoorMagneticOnline() {
        return doorMagneticOnline;
    }

    public void setDoorMagneticOnline(int doorMagneticOnline) {
        this.doorMagneticOnline = doorMagneticOnline;
    }

    public String getDoorMagneticOnlineStr() {
        return doorMagneticOnlineStr;
    }

    public void setDoorMagneticOnlineStr(String doorMagneticOnlineStr) {
        this.doorMagneticOnlineStr = doorMagneticOnlineStr;
    }

    public String getDoorMagneticSN() {
        return doorMagneticSN;
    }

    public void setDoorMagneticSN(String doorMagneticSN) {
        this.doorMagneticSN = doorMagneticSN;
    }

    public String getDoorMagneticLastConnectTime() {
        return doorMagneticLastConnectTime;
    }

    public void setDoorMagneticLastConnectTime(String doorMagneticLastConnectTime) {
        this.doorMagneticLastConnectTime = doorMagneticLastConnectTime;
    }

    public String getDmGateWaySN() {
        return dmGateWaySN;
    }

    public void setDmGateWaySN(String dmGateWaySN) {
        this.dmGateWaySN = dmGateWaySN;
    }

    public String getDmGateWayCode() {
        return dmGateWayCode;
    }

    public void setDmGateWayCode(String dmGateWayCode) {
        this.dmGateWayCode = dmGateWayCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; the parcel holds only strings and ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value must land in the slot the constructor reads. The six ints sit at positions 2,
        // 6, 9, 10, 11 and 13 of 18. Moving any one of them here without the same move in the
        // constructor makes every later read take the wrong slot, and it pairs a readInt with a
        // written string.
        dest.writeString(this.doorLockBattery);
        dest.writeInt(this.doorLockOnline);
        dest.writeString(this.doorLockLastConnectTime);
        dest.writeString(this.doorLockOnlineStr);
        dest.writeString(this.peepHoleBattery);
        dest.writeInt(this.peepHoleOnline);
        dest.writeString(this.peepHoleOnlineStr);
        dest.writeString(this.peepHoleLastConnectTime);
        dest.writeInt(this.bindPeepHole);
        dest.writeInt(this.bindDoorLock);
        dest.writeInt(this.bindDoorMagnetic);
        dest.writeString(this.doorMagneticBattery);
        dest.writeInt(this.doorMagneticOnline);
        dest.writeString(this.doorMagneticOnlineStr);
        dest.writeString(this.doorMagneticSN);
        dest.writeString(this.doorMagneticLastConnectTime);
        dest.writeString(this.dmGateWaySN);
        dest.writeString(this.dmGateWayCode);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default one. All
     * strings start null and all ints 0.
     */
    public RoomDeviceBean() {
    }

    /**
     * Mirrors writeToParcel value for value. A field added to the class must be read here at the
     * same position where it is written, or it comes back as null or 0 while its neighbours shift.
     */
    protected RoomDeviceBean(Parcel in) {
        this.doorLockBattery = in.readString();
        this.doorLockOnline = in.readInt();
        this.doorLockLastConnectTime = in.readString();
        this.doorLockOnlineStr = in.readString();
        this.peepHoleBattery = in.readString();
        this.peepHoleOnline = in.readInt();
        this.peepHoleOnlineStr = in.readString();
        this.peepHoleLastConnectTime = in.readString();
        this.bindPeepHole = in.readInt();
        this.bindDoorLock = in.readInt();
        this.bindDoorMagnetic = in.readInt();
        this.doorMagneticBattery = in.readString();
        this.doorMagneticOnline = in.readInt();
        this.doorMagneticOnlineStr = in.readString();
        this.doorMagneticSN = in.readString();
        this.doorMagneticLastConnectTime = in.readString();
        this.dmGateWaySN = in.readString();
        this.dmGateWayCode = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling. createFromParcel hands the
     * parcel to the protected constructor, and newArray returns an empty array of the given size
     * for typed-array reads.
     */
    public static final Creator<RoomDeviceBean> CREATOR = new Creator<RoomDeviceBean>() {
        @Override
        public RoomDeviceBean createFromParcel(Parcel source) {
            return new RoomDeviceBean(source);
        }

        @Override
        public RoomDeviceBean[] newArray(int size) {
            return new RoomDeviceBean[size];
        }
    };
}
