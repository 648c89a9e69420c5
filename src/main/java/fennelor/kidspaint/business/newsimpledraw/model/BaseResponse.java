package fennelor.kidspaint.business.newsimpledraw.model;

/**
 * Wrapper of every simple-drawing reply: the same code/msg/result wrapper as the colouring replies.
 */
public class BaseResponse<T> extends fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse<T> {
}
