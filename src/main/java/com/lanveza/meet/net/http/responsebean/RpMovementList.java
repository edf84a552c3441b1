/*
 * Response whose data wraps a list of Movement objects named movementList, the type the movement
 * list contract delivers.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Movement;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpMovementList extends BaseResponse<RpMovementList.ResponseData> {

    @Data
    public class ResponseData {
        List<Movement> movementList;
    }
}
