/*
 * Holds constants shared by the room-status and message screens. These include string keys for
 * passing values, numeric status codes, request codes, paging sizes and time spans in
 * milliseconds. The class cannot be instantiated. Its one method maps a message type number to the
 * icon resource that represents it.
 */
package com.garlarel.pms.roomstatus;

import com.garlarel.pms.R;

public class Consts {
    /**
     * String keys under which values are passed between components; each key must match on the
     * sending and receiving side.
     */
    public static final String ACTION_EVENT = "com.garlarel.pms.Action_Event";
    public static final String ACTION_PARAM = "com.garlarel.pms.Action_PARAM";
    public static final String ACTION_EXTRA = "com.garlarel.pms.Action_EXTRA";
    public static final String IMAGE_LIST = "image_list";
    public static final String BIG_IMAGE_LIST = "big_image_list";
    public static final String INDICATE_PARAM = "param";
    public static final String MESSAGE_INDICATE = "3";
    public static final String FOREIGNER_ENABLE = "foreigner_enable";
    public static final String KEY_BANNER = "app.home.bottom.banner";
    public static final String KEY_LAUNCH_BG = "app.launch.banner";
    public static final String KEY_REPORT_URL = "h5.infoReport.url";
    public static final String KEY_PROTOCOL = "protocolConfig";
    //message
    public static final int ERROR_REPORT = 3;
    //消息状态
    public static final int MSG_STATUS_READ = 10;
    public static final int MSG_STATUS_UNREAD = -5;
    //警告消息
    public static final int WANR_MSG_EXPIRE = 20;
    /**
     * Warning message statuses 1 to 4 form one sequence, separate from WANR_MSG_UNHANDLED and
     * WANR_MSG_HANDLED below.
     */
    public static final int WANR_MSG_STATUS_WAIT_READ = 1;
    public static final int WANR_MSG_STATUS_WAIT_HANDLE = 2;
    public static final int WANR_MSG_STATUS_HANDLED = 3;
    public static final int WANR_MSG_STATUS_HANDLED_TIME = 4;
    public static final int WANR_MSG_UNHANDLED = -10;
    public static final int WANR_MSG_HANDLED = 10;
    //channel
    public static final String CHANNEL_ONE_ID = "com.garlarel.pms";
    public static final String CHANNEL_ONE_NAME = "Notify";

    public static final String ACTION_NEW_DATA = "com.garlarel.pms.Action_NewData";
    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    public static final int MAX_WAIT_HANDLE = 60 * 60 * 1000;//1小时
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    public static final int MAX_WAIT_RECV = 30 * 60 * 1000;//30分钟
    public static final String EXTRA_COMMAND_NAME = "name";
    public static final String EXTRA_COMMAND_PARAM = "param";
    public static final String EXTRA_NOTIFICATION = "notification";
    public static final String EXTRA_NOTIFICATION_MESSAGE_ID = "message_id";
    public static final String EXTRA_NOTIFICATION_TASK_ID = "task_id";

    public static final String WARN_CONFIG = "LandLordWarnConfig";
    /**
     * bind door lock type
     */
    public static final int BIND_DOOR_LOCK = 1;//绑定门锁
    public static final int STATUS_DOOR_LOCK = 1;//已绑定的门锁

    /**
     * bind door magnetic type
     */
    public static final int BIND_DOOR_MAGNETIC = 1;//绑定门磁
    public static final int STATUS_DOOR_MAGNETIC = 1;//已绑定的门磁

    /**
     * bind peep hole
     */
    public static final int BIND_PEEP_HOLE = 1;//绑定猫眼
    public static final int STATUS_PEEP_HOLE = 1;//已绑定的猫眼

    public static final String COMMAND_CLEAR_NOTIFICATION = "clear_notification";

    public static final String ACTION_COMMAND = "com.sedireco.action.Command";

    //接口
    public static final String HEADER_BASIC_WHITE_LIST = "basic/whitelist";
    //房东管理
    public static final String HEADER_BASIC_LAND_LOAD = "basic/landLord";
    public static final String HEADER_BASIC_OWNER = "basic/owner";
    public static final String HEADER_CHECK_IN_ID_CARD_CODE = "checkin/idcardcode";

    public static final int GUST_TYPE_CHINA = 1;
    public static final int GUST_TYPE_FOREIGNER = 2;

    public static final int GUST_WARN_SUCCESS = 10;
    public static final int GUST_WARN_FAIL = -10;

    public static final String WARN_ID = "warn_id";
    public static final String WARN_CREATE = "create_time";
    public static final String WARN_STATUS = "status";
    public static final String WARN_TIME = "time";
    public static final String ORDER_ID = "order_id";
    public static final String CHECK_ID = "check_id";
    public static final String PARAM = "param";
    public static final String REFRESH = "refresh";
    public static final String RELOAD = "reload";
    public static final String CANCEL = "cancel";
    public static final String TYPE = "type";
    public static final String DETAIL = "detail";
    public static final String TITLE = "title";
    public static final String SUMMARY = "summary";
    public static final String REVERSE = "reverse";
    /**
     * Check-in order states: waiting is -10, checked in is 10, cancelled is -20 and reversed is
     * 20.
     */
    public static final int STATUS_WAIT = -10;
    public static final int STATUS_CHECK_IN = 10;
    public static final int STATUS_CANCEL = -20;
    public static final int STATUS_REVERSE = 20;

    public static final String CONSUMER_TYPE = "ConsumerType";

    public static final String CHECK_REASON_TYPE = "ManualVerifyReason";

    public static final String IDCARD_TYPE = "IdCardType";
    public static final int FOREIGNER_IDCARD_TYPE = 1;
    public static final String SOURCE_TYPE = "CheckinSource";
    /**
     * Compared as a string, so a numeric comparison would not match it.
     */
    public static final String AREA_WEN_ZHOU = "3303";
    public static final String ROOM_ID = "room_id";
    public static final int STATUS_BLANK = 0;
    /**
     * Message type numbers. VERIFIED_TYPE (2), LANDLORD_WARN_TYPE (3), TENANT_WARN_TYPE (4) and
     * FOREIGN (6) are the ones getMessageDrawble tells apart.
     */
    public static final int TENANT_WARN_TYPE = 4;
    public static final int LANDLORD_WARN_TYPE = 3;
    public static final int VERIFIED_TYPE = 2;
    public static final int COMMON_TYPE = 1;
    public static final int RELIEVE_WARNING = 9;
    public static final int REPLENISH_CHECKIN = 1;
    public static final int REPLENISH_CHECKIN_LANDLORD = 2;
    public static final int FOREIGNER_COUNTRY = 2;
    public static final int FOREIGNER_VISA_TYPE = 3;
    public static final int WARNING_HANDLE_OVER = 30;
    public static final int FOREIGNER_VISA_ADDRESS = 4;
    public static final int FOREIGNER_VISA_ENTER = 5;
    public static final int CONFIRM_LEAVE = 6;
    public static final int FOREIGN = 6;
    public static final int POSITION_LEFT = 1;
    public static final int POSITION_CENTER = 2;
    public static final int POSITION_RIGHT = 3;
    public static final int POSITION_SINGLE = 4;
    public static final int RENTER_COMPLATE_REGISTRATION = 7;
    public static final int SUPPLEMENTARY_REGISTRATION = 8;
    public static final int VERIFY_CHECKIN = 1;
    public static final int UPLOAD_VERIFY_CERTIFY = 5;
    public static final int NOTICE_SEND = 4;
    public static final int INTRANET_SYNCHRONIZE = 5;
    public static final int FORCE_UPGRADE = 1;
    public static final int ORDER_TYPE_ADD = 1;
    public static final int ORDER_TYPE_EDIT = 2;
    public static final int MAX_ROOM_CONSUMER = 6;
    public static final String LOCATION = "location";
    public static final String SMART_CHECK_IN = "smart_check_in";
    public static final String ID = "id";

    /**
     * The request codes 1001, 1002 and 1003 are distinct, so a result can be matched to the
     * request that started it.
     */
    public static final int REQUEST_CODE = 1001;
    public static final String ORDER_SOURCE_TYPE = "order_source_type";

    public static final int REQUEST_CODE_NEW_CONSUMER = 1002;
    public static final String AREA_CODE = "areaCode";
    public static final int VERIFY_WAIT = 20;
    public static final String POSITION = "position";
    public static final int REQUEST_CODE_APPEND_NEW_CONSUMER = 1003;
    public static final int MESSAGE_ALL = 0;
    public static final int ACTION_SEND = 90991;
    public static final int ACTION_CLICK = 90992;
    public static final int MAX_COLUMN = 30;
    public static final int MAX_COLUMN_DQ = 7;
    /**
     * Pages are counted from 1, with 30 rows each: page 2 covers rows 31 to 60.
     */
    public static final int PAGE_SIZE = 30;
    public static final int PAGE_START = 1;

    public static final String RELOAD_NOVERIFY_HOUSE = "reload_no_verify_house";

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, declared as long.
     */
    public static final long DAY = 86400000;
    /**
     * House status: enabled is 10, being enabled is 5, waiting is -5 and disabled is -10.
     */
    public static final int HOUSE_STATUS_ENABLE = 10;
    public static final int HOUSE_STATUS_ENABLING = 5;
    public static final int HOUSE_STATUS_DISABLE = -10;
    public static final int HOUSE_STATUS_WAIT = -5;
    public static final int MANAGER_STATUS_FAIL = -10;
    public static final int MANAGER_STATUS_NORMAL = 0;
    public static final int MANAGER_STATUS_WAIT = -5;

    /**
     * Returns an icon resource for a message type. Types 2 and 3 share message_unregister, types 4
     * and 6 share message_foreign_warning, and literal 5 gives message_warning. Any other value,
     * such as 1 or 0, falls to message_notify. Case labels must be distinct compile-time
     * constants, which is why only one of the constants equal to 6 can appear here.
     */
    public static int getMessageDrawble(int type) {
        int imgResource;
        switch (type) {
            case 5:
                imgResource = R.mipmap.message_warning;
                break;
            case Consts.VERIFIED_TYPE:
                imgResource = R.mipmap.message_unregister;
                break;
            case Consts.LANDLORD_WARN_TYPE:
                imgResource = R.mipmap.message_unregister;
                break;
            case Consts.TENANT_WARN_TYPE:
                imgResource = R.mipmap.message_foreign_warning;
                break;
            case Consts.FOREIGN:
                imgResource = R.mipmap.message_foreign_warning;
                break;
            default:
                imgResource = R.mipmap.message_notify;
                break;
        }
        return imgResource;
    }


    /**
     * A private constructor prevents instances; every member is static.
     */
    private Consts() {
    }
}
