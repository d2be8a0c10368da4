/*
 * Wraps an int code, a message, an int total and a ResultTree whose list of Tree nodes forms a
 * tree. Each Tree has a moduleList of child Trees and a buttonList of ButtonList leaves. All
 * nested classes are static and Serializable, so the whole structure serializes together. Each
 * level's toString prints the level below through its own toString, giving a full recursive dump.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.List;

public class TabforUserModel implements Serializable {

    private int code;
    private String message;
    private ResultTree result;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultTree getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultTree result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Builds the text by concatenation and calls result's toString, which prints every Tree and
     * ButtonList in turn, so the output grows with the whole tree; a null result prints as "null".
     */
    @Override
    public String toString() {
        return "TabforUserModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", total=" + total +
                '}';
    }

    /**
     * ResultTree only wraps the top-level list; getTree returns that list itself, so edits made
     * through it change this object.
     */
    public static class ResultTree implements Serializable {
        private List<Tree> tree;

        public List<Tree> getTree() {
            return tree;
        }

        public void setTree(List<Tree> tree) {
            this.tree = tree;
        }

        @Override
        public String toString() {
            return "ResultTree{" +
                    "tree=" + tree +
                    '}';
        }

        /**
         * Tree is recursive: moduleList holds further Tree nodes to any depth. parentId is a
         * String while moduleId is an int, and nothing here compares or links the two.
         */
        public static class Tree implements Serializable {

            @Override
            public String toString() {
                // Recurses through moduleList and buttonList via List.toString, so it only returns
                // if the tree has no cycle; a Tree reachable from its own moduleList would recurse
                // until StackOverflowError.
                return "Tree{" +
                        "moduleId=" + moduleId +
                        ", parentId='" + parentId + '\'' +
                        ", enCode='" + enCode + '\'' +
                        ", fullName='" + fullName + '\'' +
                        ", icon='" + icon + '\'' +
                        ", urlAddress='" + urlAddress + '\'' +
                        ", moduleList=" + moduleList +
                        ", buttonList=" + buttonList +
                        '}';
            }

            /**
             * The fields are declared after toString; their position has no effect in Java.
             */
            private int moduleId;
            private String parentId;
            private String enCode;
            private String fullName;
            /**
             * icon is a String here, while MineServiceBean.icon is an int.
             */
            private String icon;
            private String urlAddress;

            public String getUrlAddress() {
                return urlAddress;
            }

            public void setUrlAddress(String urlAddress) {
                this.urlAddress = urlAddress;
            }

            /**
             * moduleList and buttonList start null, so code walking the tree must null-check both
             * at every level.
             */
            private List<Tree> moduleList;
            private List<ButtonList> buttonList;

            public int getModuleId() {
                return moduleId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getEnCode() {
                return enCode;
            }

            public String getFullName() {
                return fullName;
            }

            public String getIcon() {
                return icon;
            }

            /**
             * The list getters return the stored lists themselves, not copies.
             */
            public List<Tree> getModuleList() {
                return moduleList;
            }

            public List<ButtonList> getButtonList() {
                return buttonList;
            }

            public void setModuleId(int moduleId) {
                this.moduleId = moduleId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setEnCode(String enCode) {
                this.enCode = enCode;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setModuleList(List<Tree> moduleList) {
                this.moduleList = moduleList;
            }

            public void setButtonList(List<ButtonList> buttonList) {
                this.buttonList = buttonList;
            }

            /**
             * ButtonList is a leaf with no child list. Its only constructor is private, so new
             * ButtonList() compiles only inside the body of TabforUserModel.
             */
            public static class ButtonList implements Serializable {
                private String moduleButtonId;
                private String parentId;
                private String enCode;
                private String fullName;
                private String icon;
                /**
                 * sortCode is a String, so sorting buttons by it compares text: "10" sorts before
                 * "9" unless the values are converted to numbers first.
                 */
                private String sortCode;
                private String actionAddress;

                private ButtonList() {}

                /**
                 * Every field is printed in single quotes because all ButtonList fields are
                 * Strings, including sortCode and moduleButtonId.
                 */
                @Override
                public String toString() {
                    return "ButtonList{" +
                            "moduleButtonId='" + moduleButtonId + '\'' +
                            ", parentId='" + parentId + '\'' +
                            ", enCode='" + enCode + '\'' +
                            ", fullName='" + fullName + '\'' +
                            ", icon='" + icon + '\'' +
                            ", sortCode='" + sortCode + '\'' +
                            ", actionAddress='" + actionAddress + '\'' +
                            '}';
                }

                public String getModuleButtonId() {
                    return moduleButtonId;
                }

                public String getParentId() {
                    return parentId;
                }

                public String getEnCode() {
                    return enCode;
                }

                public String getFullName() {
                    return fullName;
                }

                public String getIcon() {
                    return icon;
                }

                public String getSortCode() {
                    return sortCode;
                }

                public String getActionAddress() {
                    return actionAddress;
                }

                public void setModuleButtonId(String moduleButtonId) {
                    this.moduleButtonId = moduleButtonId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setEnCode(String enCode) {
                    this.enCode = enCode;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setSortCode(String sortCode) {
                    this.sortCode = sortCode;
                }

                public void setActionAddress(String actionAddress) {
                    this.actionAddress = actionAddress;
                }
            }
        }
    }
}
