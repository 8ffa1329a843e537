package com.syvonex.sdk.remote.netroom.roomedit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 房审信息 (audit list item and room detail)
 */
public class NoVerifiedRoomBean implements Parcelable {

    private String id;
    private String location;
    private String sourceTypeStr;
    /**
     * Creation time arrives only as a display string, and modification time only as a raw long.
     */
    private String gmtCreateStr;
    private long gmtModify;
    private String areaCode;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    private String plotName;
    private String build;
    private String unit;
    private String floor;
    private String roomCode;
    private String policeId;
    private String policeName;
    private String gaStName;
    private String gaSjName;
    private String gaFjName;
    /**
     * sameOne is a primitive, so a missing value reads as false.
     */
    private boolean sameOne;
    private Integer ownerType;
    private String ownerName;
    private String ownerUnitName;
    private String ownerUnitCode;
    private Integer ownerIdCardType;
    /**
     * ownerIdCardTypeStr is the display text beside the numeric ownerIdCardType.
     */
    private String ownerIdCardTypeStr;
    private String ownerIdCardCode;
    private List<String> certifyImageUrlList;
    private List<String> houseTypeImageUrlList;
    private List<String> leaseContractImageUrlList;

    public NoVerifiedRoomBean() {
    }

    /**
     * Reads all 32 fields in the order writeToParcel writes them. Most are strings, so a missed or
     * swapped line throws nothing and shifts every later value into the wrong field.
     */
    protected NoVerifiedRoomBean(Parcel in) {
        id = in.readString();
        location = in.readString();
        sourceTypeStr = in.readString();
        gmtCreateStr = in.readString();
        // readLong matches writeLong. gmtModify is a primitive, so a reply without it holds 0.
        gmtModify = in.readLong();
        areaCode = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        street = in.readString();
        address = in.readString();
        plotName = in.readString();
        build = in.readString();
        unit = in.readString();
        floor = in.readString();
        roomCode = in.readString();
        policeId = in.readString();
        policeName = in.readString();
        gaStName = in.readString();
        gaSjName = in.readString();
        gaFjName = in.readString();
        // sameOne travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        sameOne = in.readByte() != 0;
        // ownerType and ownerIdCardType are boxed, and readValue keeps a null as null. These reads
        // must stay paired with writeValue, whose type tag readInt would not consume.
        ownerType = (Integer) in.readValue(Integer.class.getClassLoader());
        ownerName = in.readString();
        ownerUnitName = in.readString();
        ownerUnitCode = in.readString();
        ownerIdCardType = (Integer) in.readValue(Integer.class.getClassLoader());
        ownerIdCardTypeStr = in.readString();
        ownerIdCardCode = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when null was written,
        // so the three image lists keep null apart from empty.
        certifyImageUrlList = in.createStringArrayList();
        houseTypeImageUrlList = in.createStringArrayList();
        leaseContractImageUrlList = in.createStringArrayList();
    }

    public static final Creator<NoVerifiedRoomBean> CREATOR = new Creator<NoVerifiedRoomBean>() {
        @Override
        public NoVerifiedRoomBean createFromParcel(Parcel in) {
            return new NoVerifiedRoomBean(in);
        }

        @Override
        public NoVerifiedRoomBean[] newArray(int size) {
            return new NoVerifiedRoomBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(location);
        dest.writeString(sourceTypeStr);
        dest.writeString(gmtCreateStr);
        dest.writeLong(gmtModify);
        dest.writeString(areaCode);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(street);
        dest.writeString(address);
        dest.writeString(plotName);
        dest.writeString(build);
        dest.writeString(unit);
        dest.writeString(floor);
        dest.writeString(roomCode);
        dest.writeString(policeId);
        dest.writeString(policeName);
        dest.writeString(gaStName);
        dest.writeString(gaSjName);
        dest.writeString(gaFjName);
        dest.writeByte((byte) (sameOne ? 1 : 0));
        dest.writeValue(ownerType);
        dest.writeString(ownerName);
        dest.writeString(ownerUnitName);
        dest.writeString(ownerUnitCode);
        dest.writeValue(ownerIdCardType);
        dest.writeString(ownerIdCardTypeStr);
        dest.writeString(ownerIdCardCode);
        dest.writeStringList(certifyImageUrlList);
        dest.writeStringList(houseTypeImageUrlList);
        dest.writeStringList(leaseContractImageUrlList);
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    /**
     * This is the only setter, so location can be replaced after parsing while every other field
     * stays as read.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public String getSourceTypeStr() {
        return sourceTypeStr;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getBuild() {
        return build;
    }

    public String getUnit() {
        return unit;
    }

    public String getFloor() {
        return floor;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getPoliceId() {
        return policeId;
    }

    public String getPoliceName() {
        return policeName;
    }

    public String getGaStName() {
        return gaStName;
    }

    public String getGaSjName() {
        return gaSjName;
    }

    public String getGaFjName() {
        return gaFjName;
    }

    public boolean isSameOne() {
        return sameOne;
    }

    public Integer getOwnerType() {
        return ownerType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerUnitName() {
        return ownerUnitName;
    }

    public String getOwnerUnitCode() {
        return ownerUnitCode;
    }

    public Integer getOwnerIdCardType() {
        return ownerIdCardType;
    }

    public String getOwnerIdCardTypeStr() {
        return ownerIdCardTypeStr;
    }

    public String getOwnerIdCardCode() {
        return ownerIdCardCode;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes show up in this bean. It may
     * be null.
     */
    public List<String> getCertifyImageUrlList() {
        return certifyImageUrlList;
    }

    public List<String> getHouseTypeImageUrlList() {
        return houseTypeImageUrlList;
    }

    public List<String> getLeaseContractImageUrlList() {
        return leaseContractImageUrlList;
    }
}
