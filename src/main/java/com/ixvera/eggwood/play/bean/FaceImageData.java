/*
 * Wraps a list of FaceImageBean entries under a data field.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

public class FaceImageData implements Serializable {
    public List<FaceImageBean> data;
}
