/*
 * Holds a detailed status snapshot for a room's door lock, door magnetic sensor, gateway and
 * peephole. For each device it adds ids, models, serials and ROM versions, plus two PIR values. It
 * is Parcelable with thirty-one fields: writeToParcel writes twenty-eight strings and then three
 * ints, and the Parcel constructor, reached through CREATOR, reads them in that same sequence.
 * Nothing links an online int to its text field or converts the battery or time strings, so every
 * value is exactly what a setter or the parcel supplied. Its parcel layout differs from
 * RoomDeviceBean's, so one class's reader cannot line up with the other's parcel.
 */
package com.syvonex.sdk.remote.netroom.roomedit;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomDeviceStatusBean implements Parcelable {

    /**
     * The lock group has seven strings, written as parcel slots 1 to 7 in this order. Its int
     * online flag is kept apart, near the end of the class and of the parcel.
     */
    private String doorLockBattery;
    private String doorLockId;
    private String doorLockLastConnectTime;
    private String doorLockModel;
    private String doorLockOnlineStr;
    private String doorLockRomVersion;
    private String doorLockSN;

    /**
     * This group has no last-connect field here. doorMagneticLastConnectTime is declared further
     * down beside the PIR values and is parcelled there as the 28th string, not within slots 8 to
     * 13 that this group fills.
     */
    private String doorMagneticBattery;
    private String doorMagneticId;
    private String doorMagneticModel;
    private String doorMagneticOnlineStr;
    private String doorMagneticRomVersion;
    private String doorMagneticSN;

    /**
     * The gateway group has no battery or last-connect field, and its online state exists only as
     * text with no int counterpart. It fills parcel slots 14 to 18.
     */
    private String gateWayId;
    private String gateWayModel;
    private String gateWayOnlineStr;
    private String gateWayRomVersion;
    private String gateWaySN;

    /**
     * The peephole group matches the lock group's seven strings field for field and fills parcel
     * slots 19 to 25.
     */
    private String peepHoleBattery;
    private String peepHoleId;
    private String peepHoleLastConnectTime;
    private String peepHoleModel;
    private String peepHoleOnlineStr;
    private String peepHoleRomVersion;
    private String peepHoleSN;

    /**
     * Both PIR values are plain strings. No range, unit or format is enforced anywhere in this
     * class.
     */
    private String pirSensitivity;
    private String pirTriggerTime;
    private String doorMagneticLastConnectTime;
    /**
     * These three ints are the only primitives, so each reads 0 after the no-arg constructor until
     * set. They are written after all the strings, in slots 29 to 31.
     */
    private int doorLockOnline;
    private int peepHoleOnline;
    private int doorMagneticOnline;

    public String getDoorLockBattery() {
        return doorLockBattery;
    }

    public void setDoorLockBattery(String doorLockBattery) {
        this.doorLockBattery = doorLockBattery;
    }

    public String getDoorLockId() {
        return doorLockId;
    }

    public void setDoorLockId(String doorLockId) {
        this.doorLockId = doorLockId;
    }

    public String getDoorLockLastConnectTime() {
        return doorLockLastConnectTime;
    }

    public void setDoorLockLastConnectTime(String doorLockLastConnectTime) {
        this.doorLockLastConnectTime = doorLockLastConnectTime;
    }

    public String getDoorLockModel() {
        return doorLockModel;
    }

    public void setDoorLockModel(String doorLockModel) {
        this.doorLockModel = doorLockModel;
    }

    public String getDoorLockOnlineStr() {
        return doorLockOnlineStr;
    }

    public void setDoorLockOnlineStr(String doorLockOnlineStr) {
        this.doorLockOnlineStr = doorLockOnlineStr;
    }

    public String getDoorLockRomVersion() {
        return doorLockRomVersion;
    }

    public void setDoorLockRomVersion(String doorLockRomVersion) {
        this.doorLockRomVersion = doorLockRomVersion;
    }

    public String getDoorLockSN() {
        return doorLockSN;
    }

    public void setDoorLockSN(String doorLockSN) {
        this.doorLockSN = doorLockSN;
    }

    public String getDoorMagneticBattery() {
        return doorMagneticBattery;
    }

    public void setDoorMagneticBattery(String doorMagneticBattery) {
        this.doorMagneticBattery = doorMagneticBattery;
    }

    public String getDoorMagneticId() {
        return doorMagneticId;
    }

    public void setDoorMagneticId(String doorMagneticId) {
        this.doorMagneticId = doorMagneticId;
    }

    public String getDoorMagneticModel() {
        return doorMagneticModel;
    }

    public void setDoorMagneticModel(String doorMagneticModel) {
        this.doorMagneticModel = doorMagneticModel;
    }

    public String getDoorMagneticOnlineStr() {
        return doorMagneticOnlineStr;
    }

    public void setDoorMagneticOnlineStr(String doorMagneticOnlineStr) {
        this.doorMagneticOnlineStr = doorMagneticOnlineStr;
    }

    public String getDoorMagneticRomVersion() {
        return doorMagneticRomVersion;
    }

    public void setDoorMagneticRomVersion(String doorMagneticRomVersion) {
        this.doorMagneticRomVersion = doorMagneticRomVersion;
    }

    public String getDoorMagneticSN() {
        return doorMagneticSN;
    }

    public void setDoorMagneticSN(String doorMagneticSN) {
        this.doorMagneticSN = doorMagneticSN;
    }

    public String getGateWayId() {
        return gateWayId;
    }

    public void setGateWayId(String gateWayId) {
        this.gateWayId = gateWayId;
    }

    public String getGateWayModel() {
        return gateWayModel;
    }

    public void setGateWayModel(String gateWayModel) {
        this.gateWayModel = gateWayModel;
    }

    public String getGateWayOnlineStr() {
        return gateWayOnlineStr;
    }

    public void setGateWayOnlineStr(String gateWayOnlineStr) {
        this.gateWayOnlineStr = gateWayOnlineStr;
    }

    public String getGateWayRomVersion() {
        return gateWayRomVersion;
    }

    public void setGateWayRomVersion(String gateWayRomVersion) {
        this.gateWayRomVersion = gateWayRomVersion;
    }

    public String getGateWaySN() {
        return gateWaySN;
    }

    public void setGateWaySN(String gateWaySN) {
        this.gateWaySN = gateWaySN;
    }

    public String getPeepHoleBattery() {
        return peepHoleBattery;
    }

    public void setPeepHoleBattery(String peepHoleBattery) {
        this.peepHoleBattery = peepHoleBattery;
    }

    public String getPeepHoleId() {
        return peepHoleId;
    }

    public void setPeepHoleId(String peepHoleId) {
        this.peepHoleId = peepHoleId;
    }

    public String getPeepHoleLastConnectTime() {
        return peepHoleLastConnectTime;
    }

    public void setPeepHoleLastConnectTime(String peepHoleLastConnectTime) {
        this.peepHoleLastConnectTime = peepHoleLastConnectTime;
    }

    public String getPeepHoleModel() {
        return peepHoleModel;
    }

    public void setPeepHoleModel(String peepHoleModel) {
        this.peepHoleModel = peepHoleModel;
    }

    public String getPeepHoleOnlineStr() {
        return peepHoleOnlineStr;
    }

    public void setPeepHoleOnlineStr(String peepHoleOnlineStr) {
        this.peepHoleOnlineStr = peepHoleOnlineStr;
    }

    public String getPeepHoleRomVersion() {
        return peepHoleRomVersion;
    }

    public void setPeepHoleRomVersion(String peepHoleRomVersion) {
        this.peepHoleRomVersion = peepHoleRomVersion;
    }

    public String getPeepHoleSN() {
        return peepHoleSN;
    }

    public void setPeepHoleSN(String peepHoleSN) {
        this.peepHoleSN = peepHoleSN;
    }

    public String getPirSensitivity() {
        return pirSensitivity;
    }

    public void setPirSensitivity(String pirSensitivity) {
        this.pirSensitivity = pirSensitivity;
    }

    public String getPirTriggerTime() {
        return pirTriggerTime;
    }

    public void setPirTriggerTime(String pirTriggerTime) {
        this.pirTriggerTime = pirTriggerTime;
    }

    public String getDoorMagneticLastConnectTime() {
        return doorMagneticLastConnectTime;
    }

    public void setDoorMagneticLastConnectTime(String doorMagneticLastConnectTime) {
        this.doorMagneticLastConnectTime = doorMagneticLastConnectTime;
    }

    public int getDoorLockOnline() {
        return doorLockOnline;
    }

    public void setDoorLockOnline(int doorLockOnline) {
        this.doorLockOnline = doorLockOnline;
    }

    public int getPeepHoleOnline() {
        return peepHoleOnline;
    }

    public void setPeepHoleOnline(int peepHoleOnline) {
        this.peepHoleOnline = peepHoleOnline;
    }

    public int getDoorMagneticOnline() {
        return doorMagneticOnline;
    }

    public void setDoorMagneticOnline(int doorMagneticOnline) {
        this.doorMagneticOnline = doorMagneticOnline;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel contains only strings and ints, none of them file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings fill slots 1 to 28 and the three ints take slots 29 to 31. A new field must be
        // inserted at the same slot in the constructor. Otherwise every later value shifts; for
        // example, an extra string written before doorLockOnline would leave the constructor's
        // readInt for doorLockOnline facing that string's slot.
        dest.writeString(this.doorLockBattery);
        dest.writeString(this.doorLockId);
        dest.writeString(this.doorLockLastConnectTime);
        dest.writeString(this.doorLockModel);
        dest.writeString(this.doorLockOnlineStr);
        dest.writeString(this.doorLockRomVersion);
        dest.writeString(this.doorLockSN);
        dest.writeString(this.doorMagneticBattery);
        dest.writeString(this.doorMagneticId);
        dest.writeString(this.doorMagneticModel);
        dest.writeString(this.doorMagneticOnlineStr);
        dest.writeString(this.doorMagneticRomVersion);
        dest.writeString(this.doorMagneticSN);
        dest.writeString(this.gateWayId);
        dest.writeString(this.gateWayModel);
        dest.writeString(this.gateWayOnlineStr);
        dest.writeString(this.gateWayRomVersion);
        dest.writeString(this.gateWaySN);
        dest.writeString(this.peepHoleBattery);
        dest.writeString(this.peepHoleId);
        dest.writeString(this.peepHoleLastConnectTime);
        dest.writeString(this.peepHoleModel);
        dest.writeString(this.peepHoleOnlineStr);
        dest.writeString(this.peepHoleRomVersion);
        dest.writeString(this.peepHoleSN);
        dest.writeString(this.pirSensitivity);
        dest.writeString(this.pirTriggerTime);
        dest.writeString(this.doorMagneticLastConnectTime);
        // The int block comes last, so the string block can grow only by inserting new strings
        // before this point in both methods.
        dest.writeInt(this.doorLockOnline);
        dest.writeInt(this.peepHoleOnline);
        dest.writeInt(this.doorMagneticOnline);
    }

    /**
     * Required because the Parcel constructor suppresses Java's implicit default one. It leaves
     * twenty-eight null strings and three zero ints.
     */
    public RoomDeviceStatusBean() {
    }

    /**
     * Reads the thirty-one values back strictly in writeToParcel's order. It is protected, so
     * outside the package only subclasses and CREATOR reach it.
     */
    protected RoomDeviceStatusBean(Parcel in) {
        this.doorLockBattery = in.readString();
        this.doorLockId = in.readString();
        this.doorLockLastConnectTime = in.readString();
        this.doorLockModel = in.readString();
        this.doorLockOnlineStr = in.readString();
        this.doorLockRomVersion = in.readString();
        this.doorLockSN = in.readString();
        this.doorMagneticBattery = in.readString();
        this.doorMagneticId = in.readString();
        this.doorMagneticModel = in.readString();
        this.doorMagneticOnlineStr = in.readString();
        this.doorMagneticRomVersion = in.readString();
        this.doorMagneticSN = in.readString();
        this.gateWayId = in.readString();
        this.gateWayModel = in.readString();
        this.gateWayOnlineStr = in.readString();
        this.gateWayRomVersion = in.readString();
        this.gateWaySN = in.readString();
        this.peepHoleBattery = in.readString();
        this.peepHoleId = in.readString();
        this.peepHoleLastConnectTime = in.readString();
        this.peepHoleModel = in.readString();
        this.peepHoleOnlineStr = in.readString();
        this.peepHoleRomVersion = in.readString();
        this.peepHoleSN = in.readString();
        this.pirSensitivity = in.readString();
        this.pirTriggerTime = in.readString();
        this.doorMagneticLastConnectTime = in.readString();
        // These three readInt calls must stay last and in this order, matching the int block the
        // writer emits after the strings.
        this.doorLockOnline = in.readInt();
        this.peepHoleOnline = in.readInt();
        this.doorMagneticOnline = in.readInt();
    }

    /**
     * Android resolves this field by the name CREATOR when rebuilding instances. createFromParcel
     * delegates to the protected constructor, and newArray allocates a null-filled array of the
     * requested size.
     */
    public static final Creator<RoomDeviceStatusBean> CREATOR = new Creator<RoomDeviceStatusBean>() {
        @Override
        public RoomDeviceStatusBean createFromParcel(Parcel source) {
            return new RoomDeviceStatusBean(source);
        }

        @Override
        public RoomDeviceStatusBean[] newArray(int size) {
            return new RoomDeviceStatusBean[size];
        }
    };
}
