// Stand-in for com.jaydenxiao.common (a library no registry serves): the marker every model implements.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
