package com.syvonex.sdk.remote.netroom.region;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 省、市、区、派出所 (one bean for the four lists); status and index are the picker state
 */
public class RegionManagerBean implements Parcelable {

    /**
     * Each level has an id and a name. One bean type serves all four lists, so the pairs for other
     * levels may be null.
     */
    private String provinceid;
    private String province;
    private String cityid;
    private String city;
    private String areaid;
    private String area;
    private String policeid;
    private String police;
    private boolean status;
    private Integer index;

    public RegionManagerBean() {
    }

    /**
     * Ten reads in the exact order of writeToParcel. The eight strings carry no labels, so one
     * swapped line would put, for example, cityid into city without any error.
     */
    protected RegionManagerBean(Parcel in) {
        provinceid = in.readString();
        province = in.readString();
        cityid = in.readString();
        city = in.readString();
        areaid = in.readString();
        area = in.readString();
        policeid = in.readString();
        police = in.readString();
        // status travels as byte 1 or 0, and any nonzero byte reads as true.
        status = in.readByte() != 0;
        // readValue matches writeValue, keeping a null index as null instead of failing on it.
        index = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<RegionManagerBean> CREATOR = new Creator<RegionManagerBean>() {
        @Override
        public RegionManagerBean createFromParcel(Parcel in) {
            return new RegionManagerBean(in);
        }

        @Override
        public RegionManagerBean[] newArray(int size) {
            return new RegionManagerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provinceid);
        dest.writeString(province);
        dest.writeString(cityid);
        dest.writeString(city);
        dest.writeString(areaid);
        dest.writeString(area);
        dest.writeString(policeid);
        dest.writeString(police);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeValue(index);
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * policeid and police form the fourth level, below area.
     */
    public String getPoliceid() {
        return policeid;
    }

    public void setPoliceid(String policeid) {
        this.policeid = policeid;
    }

    public String getPolice() {
        return police;
    }

    public void setPolice(String police) {
        this.police = police;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
