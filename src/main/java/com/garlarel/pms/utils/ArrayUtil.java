/*
 * Sorts lists of room and check-in records in place by their numeric status, using
 * Collections.sort with anonymous comparators. Statuses 10, -10 and 20 get fixed places, and
 * checkout time breaks some ties. Only the sign of each returned value matters, so magnitudes such
 * as 4000 or -3000 have no effect beyond before or after. Collections.sort is stable, so pairs
 * reported as equal keep their input order. A null list or null element throws
 * NullPointerException when getStatus is reached.
 */
package com.garlarel.pms.utils;

import com.syvonex.sdk.remote.netroom.roomstatus.CheckInBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.garlarel.pms.roomstatus.domain.RoomCheckInOrder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * Status 20 goes first, and among the rest -10 goes before 10; every other pair compares as 0.
     * Example: input statuses [10, 20, -10] end as [20, -10, 10], because 20 beats both others and
     * -10 beats 10.
     */
    public static void sortConsumerOrder(List<RoomCheckInOrder> list) {
        Collections.sort(list, new Comparator<RoomCheckInOrder>() {
            @Override
            public int compare(RoomCheckInOrder left, RoomCheckInOrder right) {
                // Two status-20 records return 0, so their relative order is left as given.
                if (left.getStatus() == 20) {
                    return right.getStatus() == 20 ? 0 : -4000;
                }
                if (right.getStatus() == 20) {
                    return 4000;
                }
                if (left.getStatus() == -10
                        && right.getStatus() == 10) {
                    return -3000;
                }
                if (left.getStatus() == 10
                        && right.getStatus() == -10) {
                    return 3000;
                }
                return 0;
            }
        });
    }

    /**
     * Records with the same status are ordered by earlier checkout time. With different statuses,
     * 10 goes before -10 and 20, while -10 against 20 compares as 0. Example: (20, t=5), (10,
     * t=9), (20, t=3) sorts to (10, t=9), (20, t=3), (20, t=5).
     */
    public static void sortRoomStatusOrderDetail(List<LandLordOrderDetail> list) {
        Collections.sort(list, new Comparator<LandLordOrderDetail>() {
            @Override
            public int compare(LandLordOrderDetail left, LandLordOrderDetail right) {
                // Equal statuses with equal checkout times fall through to the final return 0 and
                // keep their order.
                if (left.getStatus() == right.getStatus()) {
                    if (left.getCheckoutTime() < right.getCheckoutTime()) {
                        return -1000;
                    }
                    if (left.getCheckoutTime() > right.getCheckoutTime()) {
                        return 1000;
                    }
                } else {
                    if (left.getStatus() == 10
                            && right.getStatus() == 10) {
                        if (left.getCheckoutTime() < right.getCheckoutTime()) {
                            return -4000;
                        }
                        return -3000;
                    }
                    if (left.getStatus() == 10
                            && right.getStatus() == -10) {
                        return -3000;
                    }
                    if (left.getStatus() == 10
                            && right.getStatus() == 20) {
                        return -2000;
                    }
                    if ((left.getStatus() == -10 || left.getStatus() == 20)
                            && right.getStatus() == 10) {
                        return 2000;
                    }
                }
                return 0;
            }
        });
    }

    /**
     * Each inner list is sorted on its own so status 10 comes first within it. The outer list's
     * order is unchanged, and empty inner lists are left as they are.
     */
    public static void sortRoomOrderCheckInList(List<List<RoomCheckInOrder>> list) {
        for (List<RoomCheckInOrder> roomList : list) {
            Collections.sort(roomList, new Comparator<RoomCheckInOrder>() {
                @Override
                public int compare(RoomCheckInOrder left, RoomCheckInOrder right) {
                    // Two status-10 records return 0, and every non-10 pair also returns 0, so
                    // only the 10 against non-10 split changes positions.
                    if (left.getStatus() == 10) {
                        return right.getStatus() == 10 ? 0 : -4000;
                    }
                    if (right.getStatus() == 10) {
                        return 4000;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Status 10 always goes first. After that, -10 goes ahead of 20. Two -10s or two
     * 20s are ordered by checkout time, with the earlier first. Anything else counts as equal.
     */
    public static void sortConsumerCheckInBean(List<CheckInBean> list) {
        Collections.sort(list, new Comparator<CheckInBean>() {
            @Override
            public int compare(CheckInBean left, CheckInBean right) {
                // Status 10 is settled here before any pair rule below runs, so a 10 against any
                // other status never reaches the later checks.
                if (left.getStatus() == 10) {
                    return right.getStatus() == 10 ? 0 : -4000;
                }
                if (right.getStatus() == 10) {
                    return 4000;
                }
                if (left.getStatus() == 10
                        && right.getStatus() == 20) {
                    return -4000;
                }
                if (left.getStatus() == -10
                        && right.getStatus() == 20) {
                    return -3000;
                }
                if (left.getStatus() == 20
                        && right.getStatus() == -10) {
                    return 3000;
                }

                // Example: checkout times 300 and 100 give 3000, so the record with 100 moves
                // ahead; equal times give 0 and keep input order.
                if (left.getStatus() == -10
                        && right.getStatus() == -10) {
                    if (left.getCheckoutTime() < right.getCheckoutTime()) {
                        return -4000;
                    }
                    return left.getCheckoutTime() > right.getCheckoutTime() ? 3000 : 0;
                }

                if (left.getStatus() == 20
                        && right.getStatus() == 20) {
                    if (left.getCheckoutTime() < right.getCheckoutTime()) {
                        return -4000;
                    }
                    return left.getCheckoutTime() > right.getCheckoutTime() ? 3000 : 0;
                }

                return 0;
            }
        });
    }

    /**
     * Produces the same order as sortConsumerCheckInBean. The only difference is the magnitudes
     * for two -10 records (-2000 and 1000), and Collections.sort ignores magnitudes.
     */
    public static void sortSubCheckInList(List<CheckInBean> list) {
        Collections.sort(list, new Comparator<CheckInBean>() {
            @Override
            public int compare(CheckInBean left, CheckInBean right) {
                // Any record with status 10 goes ahead of any record with another status.
                if (left.getStatus() == 10) {
                    return right.getStatus() == 10 ? 0 : -4000;
                }
                if (right.getStatus() == 10) {
                    return 4000;
                }
                if (left.getStatus() == 10
                        && right.getStatus() == 20) {
                    return -4000;
                }
                if (left.getStatus() == -10
                        && right.getStatus() == 20) {
                    return -3000;
                }
                if (left.getStatus() == 20
                        && right.getStatus() == -10) {
                    return 3000;
                }

                // For two -10 records, the earlier checkout time comes first, for example 100
                // before 300. Equal times return 0.
                if (left.getStatus() == -10
                        && right.getStatus() == -10) {
                    if (left.getCheckoutTime() < right.getCheckoutTime()) {
                        return -2000;
                    }
                    return left.getCheckoutTime() > right.getCheckoutTime() ? 1000 : 0;
                }

                // Two status-20 records are ordered by checkout time in the same way as two -10
                // records.
                if (left.getStatus() == 20
                        && right.getStatus() == 20) {
                    if (left.getCheckoutTime() < right.getCheckoutTime()) {
                        return -4000;
                    }
                    return left.getCheckoutTime() > right.getCheckoutTime() ? 3000 : 0;
                }

                return 0;
            }
        });
    }

}
